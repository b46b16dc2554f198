/*
 * Shows a label model's text as a button's text and refreshes it on every model change event; with
 * no model the text is set to null.
 */
package fr.norlebex.lib.sil.gui.link;

import fr.norlebex.lib.sil.gui.crt.GModelChangedEvent;
import fr.norlebex.lib.sil.gui.crt.IGLabelModel;

import javax.swing.AbstractButton;

@SuppressWarnings("serial")
public class GLinkerTitleButton extends GLinkerComponent<AbstractButton, IGLabelModel> {
	public GLinkerTitleButton(AbstractButton component, IGLabelModel model) {
		super(component, model);
	}
	public GLinkerTitleButton(AbstractButton component) {
		this(component, null);
	}
	@Override
	public void observed(GModelChangedEvent event, Object source) {
		// The assertion expects this linker's own events are never delivered back to it.
		assert(source != this) : "loop !";
		if(null != model) {
			assert(model == event.getModel());
			component.setText(model.getText());
		} else {
			component.setText(null);
		}
	}
}
