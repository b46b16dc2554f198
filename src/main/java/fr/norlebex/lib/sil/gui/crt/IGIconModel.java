/*
 * Model holding an ImageIcon, read with getIcon and replaced with setIcon.
 */
package fr.norlebex.lib.sil.gui.crt;

import javax.swing.ImageIcon;

public interface IGIconModel extends IGModel { 
	ImageIcon getIcon();
	boolean setIcon(ImageIcon value);

}
