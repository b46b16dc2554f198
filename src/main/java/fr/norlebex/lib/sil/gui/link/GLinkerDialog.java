/*
 * Mirrors a label model's text into a dialog's title, and clears the title when no model is
 * attached.
 */
package fr.norlebex.lib.sil.gui.link;

import fr.norlebex.lib.sil.gui.crt.GModelChangedEvent;
import fr.norlebex.lib.sil.gui.crt.IGLabelModel;

import javax.swing.JDialog;

@SuppressWarnings("serial")
public class GLinkerDialog extends GLinkerComponent<JDialog, IGLabelModel> {
	public GLinkerDialog(JDialog component, IGLabelModel model) {
		super(component, model);
	}
	public GLinkerDialog(JDialog component) {
		this(component, null);
	}
	@Override
	public void observed(GModelChangedEvent event, Object source) {
		// The assertion expects that events fired by this linker itself are never delivered back
		// to it.
		assert(source != this) : "loop !";
		if(null != model) {
			assert(model == event.getModel());
			component.setTitle(model.getText());
		} else {
			component.setTitle(null);
		}
	}
}
