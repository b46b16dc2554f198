/*
 * Keeps a component's tooltip equal to a label model's text, and removes the tooltip by setting
 * null while no model is attached.
 */
package fr.norlebex.lib.sil.gui.link;

import fr.norlebex.lib.sil.gui.crt.GModelChangedEvent;
import fr.norlebex.lib.sil.gui.crt.IGLabelModel;

import javax.swing.JComponent;

@SuppressWarnings("serial")
public class GLinkerToolTip extends GLinkerComponent<JComponent, IGLabelModel> {
	public GLinkerToolTip(JComponent component, IGLabelModel model) {
		super(component, model);
	}
	public GLinkerToolTip(JComponent component) {
		this(component, null);
	}
	@Override
	public void observed(GModelChangedEvent event, Object source) {
		assert(source != this) : "loop !";
		if(null != model) {
			assert(model == event.getModel());
			// Reapplied on each change event from the observed model.
			component.setToolTipText(model.getText());
		} else {
			component.setToolTipText(null);
		}
	}
}
