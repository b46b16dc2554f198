/*
 * A boolean model starting off: setOn stores a new value only when it differs and then flags the
 * model as modified. Models compare with false before true.
 */
package fr.norlebex.lib.sil.gui.model;

import fr.norlebex.lib.sil.DebugBox;
import fr.norlebex.lib.sil.gui.crt.AGModel;
import fr.norlebex.lib.sil.gui.crt.IGBooleanModel;

/**
 * Boolean model, off at first.
 */
public class GBooleanModel extends AGModel implements IGBooleanModel, Comparable<GBooleanModel>
{
	protected boolean on = false;
	
	public void set(GBooleanModel toCopy)
	{
		DebugBox.predicateNotNull(toCopy);

		setOn(toCopy.isOn());
	}
	
	@Override
	public boolean isOn()
	{
		return on;
	}

	@Override
	public boolean setOn(boolean on)
	{
		// Setting the same value returns false and leaves wasModified untouched.
		boolean changed = (this.on != on);
		if (changed) {
			this.on = on;
			
			wasModified = true;
		}
		
		return changed;
	}

	@Override
	public int compareTo(GBooleanModel o)
	{
		DebugBox.predicateNotNull(o);
		
		return Boolean.compare(this.on, o.on);
	}
}
