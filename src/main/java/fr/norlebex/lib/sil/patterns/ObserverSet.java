package fr.norlebex.lib.sil.patterns;

import fr.norlebex.lib.sil.DebugBox;

import java.util.HashSet;
import java.util.function.Consumer;

/**
 * Observers management
 * @param <TEvent>
 */
public class ObserverSet<TEvent extends IEvent>
{
    /**
     * The set of observers.
     */
    private HashSet<IObserver<TEvent>> observers;
    /**
     * Construct the structure and prepare the set of observers.
     */
    public ObserverSet()
    {
        observers = new HashSet<>();
    }
    /**
     * Add a new observer to the set.
     * @param observer The new observer.
     */
    public void add(IObserver<TEvent> observer)
    {
        DebugBox.predicateNotNull(observer);
        observers.add(observer);
    }
    /**
     * Remove an observer from the set.
     * @param observer The observer to remove.
     */
    public void remove(IObserver<TEvent> observer)
    {
        DebugBox.predicateNotNull(observer);
        observers.remove(observer);
    }
    /**
     * Fire an event to the registrated observers.
     * @param event The data to send to the observer.
     */
    public void fireEvent(TEvent event, Object source)
    {
        // Iterates the live HashSet, so notification order is unspecified; an observer that adds
        // or removes observers here risks a ConcurrentModificationException, which the catch below
        // would swallow.
        for(IObserver<TEvent> observer : observers)
        {
            try
            {
                observer.observed(event, source);
            }
            catch(Exception ex)
            {
                // If an exception occurs during the event management,
                // do not stop processing other registrations.
            }
        }
    }
    /**
     * Fire an event to the registrated observers.
     * @param action Executed on each observer. Must handle null values in data.
     */
    public void fireEvent(Consumer<IObserver<TEvent>> action)
    {
        // Unlike the other fireEvent, an exception thrown by the action is not caught and stops
        // the remaining observers.
        for(IObserver<TEvent> observer : observers)
        {
            action.accept(observer);
        }
    }
}
