/*
 * Keeps a component's enabled flag in step with a boolean model, and with a fixed fallback flag
 * while no model is attached. The fallback starts false and is changed through setNoModelActivate,
 * which refreshes the component.
 */
package fr.norlebex.lib.sil.gui.link;

import fr.norlebex.lib.sil.gui.crt.GModelChangedEvent;
import fr.norlebex.lib.sil.gui.crt.IGBooleanModel;

import java.awt.Component;

@SuppressWarnings("serial")
public class GLinkerActivator extends GLinkerComponent<Component, IGBooleanModel> {
	public static final boolean defaultNoModelActivate = false;
	
	protected boolean noModelActivate = defaultNoModelActivate;
	
	public GLinkerActivator(Component component, IGBooleanModel model, boolean noModelActivate) {
		super(component, model);
		setNoModelActivate(noModelActivate);
	}
	public GLinkerActivator(Component component, IGBooleanModel model) {
		this(component, model, defaultNoModelActivate);
	}
	public GLinkerActivator(Component component) {
		this(component, null);
	}
	public GLinkerActivator(Component component, boolean noModelActivate) {
		this(component, null, noModelActivate);
	}
	
	public boolean isNoModelActivate() {
		return noModelActivate;
	}
	public void setNoModelActivate(boolean v) {
		// Refreshes only on a real change. Since super() has already applied false, passing true
		// here is what triggers the refresh that shows it.
		boolean changed = noModelActivate != v;
		if (changed) {
			this.noModelActivate = v;
			modelChanged();
		}
	}

	@Override
	public void observed(GModelChangedEvent event, Object source) {
		assert(source != this) : "loop !";
		if(null != model) {
			assert(model == event.getModel());
			component.setEnabled(model.isOn());
		} else {
			component.setEnabled(noModelActivate);
		}
	}
}
