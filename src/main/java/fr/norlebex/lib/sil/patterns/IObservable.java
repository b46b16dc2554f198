package fr.norlebex.lib.sil.patterns;

/**
 * An object whose changes can be followed by observers.
 */
public interface IObservable<Event extends IEvent>
{
    /**
     * Add the observer to the observable queue.
     * @param observer The observer.
     */
    void addObserver(IObserver<Event> observer);
    /**
     * Remove the observers from the queue of observers.
     * @param observer The observer.
     */
    void removeObserver(IObserver<Event> observer);
}
