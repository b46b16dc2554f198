/*
 * Base model contract: observable for GModelChangedEvent, plus an explicit fire that names its
 * source.
 */
package fr.norlebex.lib.sil.gui.crt;

import fr.norlebex.lib.sil.patterns.IObservable;

public interface IGModel extends IObservable<GModelChangedEvent> {
	public static final String DEFAULT_TEXT_VALUE = "";

	void fireModelChanged(Object source);

}
