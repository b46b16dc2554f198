/*
 * Links a text component and a text model both ways. Model changes replace the text, and edits in
 * the component are written to the model and announced with this linker as source. Edits are seen
 * through a SimplePlainDocument that calls back into the listener.
 */
package fr.norlebex.lib.sil.gui.link;

import fr.norlebex.lib.sil.gui.cpt.SimplePlainDocument;
import fr.norlebex.lib.sil.gui.crt.GModelChangedEvent;
import fr.norlebex.lib.sil.gui.crt.IGTextModel;

import javax.swing.text.JTextComponent;

@SuppressWarnings("serial")
public class GLinkerTextComponent extends GLinkerComponent<JTextComponent, IGTextModel> {
	protected class ChangedListener implements SimplePlainDocument.DocumentChangedListener
	{
		@Override
		public void documentChanged() {
			// Edits, including the clearing done on detach, are ignored while no model is
			// attached.
			if(null != model)
				textModified();
		}
	}
	/**
	 * Initialized after super() returns but before the constructor body, so it exists when handed
	 * to the new document.
	 */
	ChangedListener dcl = new ChangedListener();

	public GLinkerTextComponent(JTextComponent component, IGTextModel model) {
		super(component, model);
		// This runs after super(), which already set the text into the old document, so the new
		// document is filled again.
		this.component.setDocument(new SimplePlainDocument(dcl));
		modelChanged();
	}
	public GLinkerTextComponent(JTextComponent component) {
		this(component, null);
	}
	@Override
	protected void finalize() throws Throwable {
		component.setDocument(null);
		super.finalize();
	}
	@Override
	public void attachModel(IGTextModel model) {
		super.attachModel(model);
		component.setEnabled(model != null);
	}
	@Override
	public void detachModel() {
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
			component.setText(model.getText());
		} else {
			component.setText(null);
		}
    }
	protected void textModified() {
		assert(null != model) : "isEnabled should be false";
		model.setText(component.getText());
		model.fireModelChanged(this);
	}
}
