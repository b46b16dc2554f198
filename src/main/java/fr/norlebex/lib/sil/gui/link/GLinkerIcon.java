/*
 * Shows an icon model's icon on a button, and removes the icon when no model is attached; each
 * model change event reapplies the icon.
 */
package fr.norlebex.lib.sil.gui.link;

import fr.norlebex.lib.sil.gui.crt.GModelChangedEvent;
import fr.norlebex.lib.sil.gui.crt.IGIconModel;

import javax.swing.AbstractButton;

@SuppressWarnings("serial")
public class GLinkerIcon extends GLinkerComponent<AbstractButton, IGIconModel> {
	public GLinkerIcon(AbstractButton component, IGIconModel model) {
		super(component, model);
	}
	public GLinkerIcon(AbstractButton component) {
		this(component, null);
	}
	@Override
	public void observed(GModelChangedEvent event, Object source) {
		assert(source != this) : "loop !";
		if(null != model) {
			assert(model == event.getModel());
			component.setIcon(model.getIcon());
		} else {
			// Reached on detach and when built without a model.
			component.setIcon(null);
		}
	}
}
