/*
 * Model that reports an EValidState through getValidState.
 */
package fr.norlebex.lib.sil.gui.crt;

import fr.norlebex.lib.sil.gui.EValidState;

public interface IGValidStateModel extends IGModel {
	EValidState getValidState();

}
