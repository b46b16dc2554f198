/*
 * Base of the linkers: it holds one component and at most one model, observes that model, and
 * pushes model state into the component through the subclass's observed, which must also handle a
 * null model.
 */
package fr.norlebex.lib.sil.gui.link;

import fr.norlebex.lib.sil.DebugBox;
import fr.norlebex.lib.sil.gui.crt.GModelChangedEvent;
import fr.norlebex.lib.sil.gui.crt.IGLinker;
import fr.norlebex.lib.sil.gui.crt.IGModel;
import fr.norlebex.lib.sil.patterns.IObserver;

@SuppressWarnings("serial")
public abstract class GLinkerComponent<Comp, Model extends IGModel> implements IGLinker<Model>, IObserver<GModelChangedEvent> {
	protected Comp component;
	protected Model model;
	

	public GLinkerComponent(Comp component, Model model) {
		DebugBox.predicateNotNull(component);
		this.component = component;
		setModel(model);
		// With a null model setModel returns early, so this call is what applies the no-model
		// value.
		modelChanged();
	}
	public GLinkerComponent(Comp component) {
		this(component, null);
	}

	public Comp getComponent() {
		return component;
	}
	
	private void setModel(Model model) {
		this.model = model;
		if(null == this.model)
			return;
		modelChanged();
		this.model.addObserver(this);
	}
	
	@Override
	public void attachModel(Model model) {
		// Detaching first unregisters from the old model, so only one model is observed.
		detachModel();
		setModel(model);
	}
	@Override
	public void detachModel() {
		if(null == model)
			return;
		model.removeObserver(this);
		model = null;
		modelChanged();
	}
	
	protected void modelChanged() {
		observed(new GModelChangedEvent(model), null);
	}
}
