/*
 * Base for models that notify their observers of a change on demand. Code that changes the model
 * sets wasModified. If it is set, fireModelChanged clears it and gives each observer except the
 * source its own copy of a new GModelChangedEvent. inFireModelChanged blocks firing again during
 * delivery. The static helpers compare values and treat an empty string like null.
 */
package fr.norlebex.lib.sil.gui.crt;

import fr.norlebex.lib.sil.CVS_Comparable;
import fr.norlebex.lib.sil.CVS_String;
import fr.norlebex.lib.sil.patterns.IObserver;
import fr.norlebex.lib.sil.patterns.TypedObserverMap;

import java.util.function.Consumer;

public abstract class AGModel implements IGModel {
	
	/**
	 * Without this flag set, fireModelChanged does nothing.
	 */
	protected boolean wasModified = false;
	protected TypedObserverMap observers = new TypedObserverMap();
	protected boolean inFireModelChanged = false;
	

	@Override
	public void addObserver(IObserver<GModelChangedEvent> observer) {
		observers.add(GModelChangedEvent.class, observer);
	}
	
	@Override
	public void removeObserver(IObserver<GModelChangedEvent> observer) {
		observers.remove(GModelChangedEvent.class, observer);
	}

	
	/**
	 * @param source originator of the change; it is not notified itself, and is passed to the other observers. 
	 */
	@Override
	public void fireModelChanged(Object source) {
		if (!wasModified) return;// early out
		// A call made from inside an observer during delivery trips the assertion. With assertions
		// off, that call is simply ignored.
		if (inFireModelChanged) {
			assert(false):"loop !";
			return;// early out
		}
		final GModelChangedEvent event = new GModelChangedEvent(this);
		final Consumer<IObserver<GModelChangedEvent>> c = new Consumer<IObserver<GModelChangedEvent>>() {
			@Override
			public void accept(IObserver<GModelChangedEvent> observer) {
				// Identity comparison: only the very object passed as source is skipped.
				if (observer != source) {
					// Each observer gets its own copy, so a forwarding copy it makes does not
					// change the event the other observers see.
					observer.observed(event.getCopy(), source);
				}
			}
		};
		try {  
			inFireModelChanged = true; 
			// The flag is cleared before delivery, so a change an observer makes sets it again,
			// and a later call sends that change.
			wasModified = false;
			observers.fireEvent(GModelChangedEvent.class, c);
		} finally {
			// The guard is reset even if an observer throws, so later fires still work.
			inFireModelChanged = false;
		}	
	}

	
	// ================================ 
	// statics 
	public static <T extends Comparable<T>> boolean isDifferent(T c1, T c2) {
		return CVS_Comparable.compare(c1, c2)!=0;
	}
	
	// empty string is equivalent to null
	public static int compare(String s1, String s2) {
		final boolean s2Empty = CVS_String.isNullOrEmpty(s2);
		if (CVS_String.isNullOrEmpty(s1)) {
			// For example, compare("", null) gives 0, compare(null, "a") gives -1, and
			// compare("b", "") gives 1.
			return s2Empty?0:-1;
		}
		return s2Empty?1:s1.compareTo(s2);
	}
	public static boolean isDifferent(String s1, String s2) {
		return compare(s1, s2)!=0;
	}
}
