/*
 * Keeps Swing list items as a GUI model that tracks whether its contents changed since the last
 * notification. set and addAll mark the model modified, and fireModelChanged sends one change
 * event per registered observer only when that mark is set. The mark is cleared before dispatch,
 * and a flag blocks re-entrant firing while observers run. Observers live in a map keyed by the
 * GModelChangedEvent class, so adding and removing must use that same key.
 */
package fr.norlebex.lib.sil.gui.model;

import fr.norlebex.lib.sil.DebugBox;
import fr.norlebex.lib.sil.gui.crt.GModelChangedEvent;
import fr.norlebex.lib.sil.gui.crt.IGListModel;
import fr.norlebex.lib.sil.old2new.EnumerationIterator;
import fr.norlebex.lib.sil.patterns.IObserver;
import fr.norlebex.lib.sil.patterns.TypedObserverMap;

import java.util.function.Consumer;

import javax.swing.DefaultListModel;

public class GListModel<Item> extends DefaultListModel<Item> implements IGListModel<Item>
{
	private static final long serialVersionUID = 4835939395702066616L;

	protected boolean wasModified = false;
	
	protected TypedObserverMap observers = new TypedObserverMap();
	
	protected boolean inFireModelChanged = false;
	
	public void set(GListModel<Item> toCopy)
	{
		DebugBox.predicateNotNull(toCopy);
		
		// Clearing counts as a change only when items are actually removed. Copying an empty list
		// into an empty list leaves the flag as it was.
		wasModified |= !isEmpty();
		clear();
		
		addAll(toCopy.createIterable());
	}

	public Iterable<Item> createIterable()
	{
		EnumerationIterator<Item> iterator = new EnumerationIterator<>(elements());
		return iterator.createIterable();
	}

	public void addAll(Iterable<Item> items)
	{
		DebugBox.predicateNotNull(items);
		
		for (Item item : items) {
			addElement(item);
			wasModified = true;
		}
	}
	
	@Override
	public void addObserver(IObserver<GModelChangedEvent> observer)
	{
		observers.add(GModelChangedEvent.class, observer);
	}

	@Override
	public void removeObserver(IObserver<GModelChangedEvent> observer)
	{
		observers.remove(GModelChangedEvent.class, observer);
	}

	@Override
	public void fireModelChanged(Object source)
	{
		// No event is sent unless the contents changed since the last fire.
		if (!wasModified) {
			return;
		}
		// An observer that calls fireModelChanged during dispatch is stopped here: the assertion
		// fails when assertions are enabled, otherwise the call simply returns.
		if (inFireModelChanged) {
			assert false: "loop !";
			return;
		}

		final GModelChangedEvent ev = new GModelChangedEvent(this);
		Consumer<IObserver<GModelChangedEvent>> c = new Consumer<IObserver<GModelChangedEvent>>() {
			@Override
			public void accept(IObserver<GModelChangedEvent> observer) {
				// The observer passed as source caused the change, so it is skipped. Every other
				// observer receives its own result of ev.getCopy().
				if (observer != source) {
					observer.observed(ev.getCopy(), source);
				}
			}
		};
		
		try {
			inFireModelChanged = true;
			
			// The flag is cleared before dispatch, so edits that observers make mark the model
			// modified again for a later fire.
			wasModified = false;
			
			observers.fireEvent(GModelChangedEvent.class, c);
		}
		finally {
			inFireModelChanged = false;
		}
	}
}
