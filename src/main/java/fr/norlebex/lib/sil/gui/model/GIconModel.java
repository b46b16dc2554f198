/*
 * Holds a Swing ImageIcon as a GUI model value. The constructors replace a null icon with an empty
 * ImageIcon, but setIcon stores any value, null included. setIcon always marks the model modified
 * and returns true, and set copies only the other model's icon reference.
 */
package fr.norlebex.lib.sil.gui.model;

import fr.norlebex.lib.sil.DebugBox;
import fr.norlebex.lib.sil.gui.crt.AGModel;
import fr.norlebex.lib.sil.gui.crt.IGIconModel;

import javax.swing.ImageIcon;

public class GIconModel extends AGModel implements IGIconModel
{
	protected ImageIcon icon;
	
	public GIconModel()
	{
		icon = new ImageIcon();
	}
	
	public GIconModel(ImageIcon icon)
	{
		this.icon = (icon != null) ? icon : new ImageIcon();
	}
	
	public void set(GIconModel toCopy)
	{
		DebugBox.predicateNotNull(toCopy);
		
		setIcon(toCopy.getIcon());
	}
	
	@Override
	public ImageIcon getIcon()
	{
		return icon;
	}

	@Override
	public boolean setIcon(ImageIcon icon)
	{
		this.icon = icon;
		
		wasModified = true;
		
		return true;
	}

}
