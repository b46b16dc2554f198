/*
 * Copies a label model's text into a JLabel on every model change, and sets the text to null once
 * the model is detached or when none was given.
 */
package fr.norlebex.lib.sil.gui.link;

import fr.norlebex.lib.sil.gui.crt.GModelChangedEvent;
import fr.norlebex.lib.sil.gui.crt.IGLabelModel;

import javax.swing.JLabel;

@SuppressWarnings("serial")
public class GLinkerLabel extends GLinkerComponent<JLabel, IGLabelModel> {
	public GLinkerLabel(JLabel component, IGLabelModel model) {
		super(component, model);
	}
	public GLinkerLabel(JLabel component) {
		this(component, null);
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
}
