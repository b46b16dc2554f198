/*
 * Contract for a component that stores and shows an EValidState.
 */
package fr.norlebex.lib.sil.gui.cpt;

import fr.norlebex.lib.sil.gui.EValidState;

public interface IValidStateComponent {
    public EValidState getValidState();
    public void setValidState(EValidState c);

}
