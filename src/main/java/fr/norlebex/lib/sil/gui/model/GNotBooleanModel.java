/*
 * Presents the inverse of another boolean model: isOn negates the wrapped state and setOn writes
 * the negated value into it. Observer registration and change firing go straight to the wrapped
 * model, so listeners receive its events. No state is held here.
 */
package fr.norlebex.lib.sil.gui.model;

import fr.norlebex.lib.sil.DebugBox;
import fr.norlebex.lib.sil.gui.crt.GModelChangedEvent;
import fr.norlebex.lib.sil.gui.crt.IGBooleanModel;
import fr.norlebex.lib.sil.patterns.IObserver;

public class GNotBooleanModel implements IGBooleanModel
{
	protected IGBooleanModel model;
	
	public GNotBooleanModel(IGBooleanModel model)
	{
		DebugBox.predicateNotNull(model);
		
		this.model = model;
	}
	
	@Override
	public void fireModelChanged(Object source)
	{
		model.fireModelChanged(source);
	}

	@Override
	public void addObserver(IObserver<GModelChangedEvent> observer)
	{
		model.addObserver(observer);
	}

	@Override
	public void removeObserver(IObserver<GModelChangedEvent> observer)
	{
		model.removeObserver(observer);
	}

	@Override
	public boolean isOn()
	{
		return !model.isOn();
	}

	@Override
	public boolean setOn(boolean on)
	{
		// For example, setOn(true) stores false in the wrapped model, and the returned flag is the
		// wrapped model's result.
		return model.setOn(!on);
	}
}
