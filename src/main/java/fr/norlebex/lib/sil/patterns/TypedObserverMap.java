package fr.norlebex.lib.sil.patterns;

import fr.norlebex.lib.sil.DebugBox;

import java.util.TreeMap;
import java.util.function.Consumer;

/**
 * Use ObserverSet with event types as keys.
 */
public class TypedObserverMap
{
    /**
     * The index of observers -> event types
     */
    private TreeMap<String, ObserverSet<? extends IEvent>> map;
    /**
     * Create the structure and prepare the map of observers.
     */
    public TypedObserverMap()
    {
        map = new TreeMap<>();
    }
    /**
     * Get observers associated with the event type given by the key.
     * @param type The event type identifier. Can be anything.
     * @param create If true, force the creation of the observer set is does not exist yet.
     *               If false, an existing set if required.
     */
    protected <TEvent extends IEvent> ObserverSet<TEvent> getObservers(String type, boolean create)
    {
        ObserverSet<? extends IEvent> observers = map.get(type);
        // On a typed ObserverMap, OK then. But in a standard TypedObserverMap ? Hard to do right with
        // generics.
        if(observers == null)
        {
            // Remove and fire pass false so that looking up an unknown key never creates an empty
            // set in the map.
            if(!create)
            {
                return null;
            }
            observers = new ObserverSet<>();
            map.put(type, observers);
        }
        // Unchecked cast: a set stored under this key for one event type is returned as whatever
        // TEvent the caller asks for, so each key must only ever be used with one event type.
        return (ObserverSet<TEvent>)observers;
    }
    /**
     * Add an observer bound to an event type defined by the key.
     */
    protected <TEvent extends IEvent> void add(String key, IObserver<TEvent> observer)
    {
        DebugBox.predicateNotNull(observer);
        ObserverSet<TEvent> observers = getObservers(key, true);
        observers.add(observer);
    }
    /**
     * Remove an observer bound to an event type defined by the key.
     */
    protected <TEvent extends IEvent> void remove(String key, IObserver<TEvent> observer)
    {
        DebugBox.predicateNotNull(observer);
        ObserverSet<TEvent> observers = getObservers(key, false);
        if(observers != null)
        {
            observers.remove(observer);
        }
    }
    /**
     * Fire an event to the registered observers of the specified event type.
     * @param event Data linked to the event (default is possibly null).
     * @param key The event type used by observers.
     */
    protected <TEvent extends IEvent> void fireEvent(String key, TEvent event, Object source)
    {
        ObserverSet<TEvent> observers = getObservers(key, false);
        if(observers != null)
        {
            observers.fireEvent(event, source);
        }
    }
    /**
     * Fire an event to the registered observers of the specified event type.
     * @param key The event type used by observers.
     * @param action The action occuring for each observer.
     */
    protected <TEvent extends IEvent> void fireEvent(String key, Consumer<IObserver<TEvent>> action)
    {
        ObserverSet<TEvent> observers = getObservers(key, false);
        if(observers != null)
        {
            observers.fireEvent(action);
        }
    }

    /**
     * Add an observer bound to an event type defined by the class.
     */
    public <TEvent extends IEvent> void add(Class<TEvent> type, IObserver<TEvent> observer)
    {
        DebugBox.predicateNotNull(type);
        // Class.toString gives "class " or "interface " plus the name, so the same type always
        // maps to the same key as in fireEvent.
        String key = type.toString();
        add(key, observer);
    }
    /**
     * Remove an observer bound to an event type defined by the class.
     */
    public <TEvent extends IEvent> void remove(Class<TEvent> type, IObserver<TEvent> observer)
    {
        DebugBox.predicateNotNull(type);
        String key = type.toString();
        remove(key, observer);
    }
    /**
     * Fire an event to the registered observers of the specified event type.
     * @param event Data linked to the event (default is possibly null).
     */
    public <TEvent extends IEvent> void fireEvent(TEvent event, Object source)
    {
        DebugBox.predicateNotNull(event);
        // The key comes from the runtime class, so an event of a subclass only reaches observers
        // registered for that exact subclass, not for its parent type.
        String key = event.getClass().toString();
        fireEvent(key, event, source);
    }
    /**
     * Fire an event to the registered observers of the specified event type.
     * @param action The action to perform for each observer.
     */
    public <TEvent extends IEvent> void fireEvent(Class<TEvent> type, Consumer<IObserver<TEvent>> action)
    {
        DebugBox.predicateNotNull(type);
        String key = type.toString();
        fireEvent(key, action);
    }
}
