package fr.norlebex.lib.sil.gui.cpt;

import java.util.EventListener;

/**
 * The index is the list index of the double-clicked cell.
 */
public interface ActionOnItemListener extends EventListener {

	// called for any action (double-click) on one item of the list
	void actionItem(int index);
}
