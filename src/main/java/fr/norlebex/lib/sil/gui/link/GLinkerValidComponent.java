/*
 * Pushes a validity-state model's state into a component, and a fixed fallback state while no
 * model is attached. The fallback is given at construction, must not be null, and defaults to
 * UNKNOWN.
 */
package fr.norlebex.lib.sil.gui.link;

import fr.norlebex.lib.sil.DebugBox;
import fr.norlebex.lib.sil.gui.EValidState;
import fr.norlebex.lib.sil.gui.cpt.IValidStateComponent;
import fr.norlebex.lib.sil.gui.crt.GModelChangedEvent;
import fr.norlebex.lib.sil.gui.crt.IGValidStateModel;

@SuppressWarnings("serial")
public class GLinkerValidComponent extends GLinkerComponent<IValidStateComponent, IGValidStateModel> {
	/**
	 * Used by the two shorter constructors.
	 */
	public static final EValidState defaultNoModelValidState = EValidState.UNKNOWN;
	
	protected EValidState noModelState;
	
	public GLinkerValidComponent(IValidStateComponent component, IGValidStateModel model, EValidState noModelState) {
		// super() runs observed() before noModelState is assigned, so the refresh is run again
		// once it is.
		super(component, model);
		DebugBox.predicateNotNull(noModelState);
		this.noModelState = noModelState;
		modelChanged();
	}
	public GLinkerValidComponent(IValidStateComponent component, IGValidStateModel model) {
		this(component, model, defaultNoModelValidState);
	}
	public GLinkerValidComponent(IValidStateComponent component) {
		this(component, null);
	}
	@Override
	public void observed(GModelChangedEvent event, Object source) {
		assert(source != this) : "loop !";
		if(null != model) {
			assert(model == event.getModel());
			// With a model attached the fallback is unused; it only shows after detachModel or
			// without a model.
			component.setValidState(model.getValidState());
		} else {
			component.setValidState(noModelState);
		}
	}
}
