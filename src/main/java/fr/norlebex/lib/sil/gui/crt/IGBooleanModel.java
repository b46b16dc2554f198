/*
 * Model holding an on/off flag, read with isOn and changed with setOn.
 */
package fr.norlebex.lib.sil.gui.crt;

public interface IGBooleanModel extends IGModel {
	boolean isOn();
	boolean setOn(boolean on);

}
