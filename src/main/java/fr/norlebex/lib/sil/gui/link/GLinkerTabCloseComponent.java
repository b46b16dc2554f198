/*
 * Mirrors a label model's text into a closable tab component's title, and sets the title to null
 * while no model is attached.
 */
package fr.norlebex.lib.sil.gui.link;

import fr.norlebex.lib.sil.gui.cpt.TabCloseComponent;
import fr.norlebex.lib.sil.gui.crt.GModelChangedEvent;
import fr.norlebex.lib.sil.gui.crt.IGLabelModel;

@SuppressWarnings("serial")
public class GLinkerTabCloseComponent extends GLinkerComponent<TabCloseComponent, IGLabelModel> {
	public GLinkerTabCloseComponent(TabCloseComponent component, IGLabelModel model) {
		super(component, model);
	}
	public GLinkerTabCloseComponent(TabCloseComponent component) {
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
