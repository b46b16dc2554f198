/*
 * Mirrors a label model's text into a frame's title, and refreshes it on each model change event.
 */
package fr.norlebex.lib.sil.gui.link;

import fr.norlebex.lib.sil.gui.crt.GModelChangedEvent;
import fr.norlebex.lib.sil.gui.crt.IGLabelModel;

import javax.swing.JFrame;

@SuppressWarnings("serial")
public class GLinkerFrame extends GLinkerComponent<JFrame, IGLabelModel> {
	public GLinkerFrame(JFrame component, IGLabelModel model) {
		super(component, model);
	}
	public GLinkerFrame(JFrame component) {
		this(component, null);
	}
	@Override
	public void observed(GModelChangedEvent event, Object source) {
		assert(source != this) : "loop !";
		if(null != model) {
			assert(model == event.getModel());
			component.setTitle(model.getText());
		} else {
			// Reached on detach and when built without a model, so the title is cleared rather
			// than left stale.
			component.setTitle(null);
		}
	}
}
