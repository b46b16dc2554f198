/*
 * Links a check box and a boolean model both ways. Model changes set the selection, and user
 * changes of the selection are written into the model and announced with this linker as source.
 * The box is enabled only while a model is attached.
 */
package fr.norlebex.lib.sil.gui.link;

import fr.norlebex.lib.sil.gui.crt.GModelChangedEvent;
import fr.norlebex.lib.sil.gui.crt.IGBooleanModel;

import javax.swing.JCheckBox;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

@SuppressWarnings("serial")
public class GLinkerCheckBox extends GLinkerComponent<JCheckBox, IGBooleanModel> {
	protected class CheckListener implements ChangeListener
	{
		@Override
		public void stateChanged(ChangeEvent e) {
			if(null != model)
				checkChanged();
		}
	}
	protected CheckListener checkListener = new CheckListener();

	public GLinkerCheckBox(JCheckBox component, IGBooleanModel model) {
		super(component, model);
		// The listener is added after super() so the initial refresh done there does not write
		// back into the model.
		component.addChangeListener(checkListener);
	}
	public GLinkerCheckBox(JCheckBox component) {
		this(component, null);
	}
	@Override
	protected void finalize() throws Throwable {
		component.removeChangeListener(checkListener);
		super.finalize();
	}
	@Override
	public void attachModel(IGBooleanModel model) {
		super.attachModel(model);
		component.setEnabled(model != null);
	}
	@Override
	public void detachModel() {
		// With no model attached nothing happens, so the enabled state is left as it is.
		if(null == model)
			return;
		super.detachModel();
		component.setEnabled(false);
	}
    @Override
    public void observed(GModelChangedEvent event, Object source) {
		assert(source != this) : "loop !";
		if(null != model) {
			assert(model == event.getModel());
			component.setSelected(model.isOn());
		} else {
			component.setSelected(false);
		}
    }
	protected void checkChanged() {
		assert(null != model) : "isEnabled should be false";
		model.setOn(component.isSelected());
		model.fireModelChanged(this);
	}
}
