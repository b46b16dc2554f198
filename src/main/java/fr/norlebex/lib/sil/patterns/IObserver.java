package fr.norlebex.lib.sil.patterns;

/**
 * Each observable have its observers. This pattern consist of informing these observers of its state change.<p/>
 * Description of the observers pattern from Wikipedia :<br/>
 * Two aspects of the observer pattern remain loosely coupled. In C++, analogous aspects include
 * * An Event is an interface class with very little data type parameterisation, and
 * * An Observer manages its relationship to the Subject.
 *
 * The Source object implements simple control methods for its Events.
 *
 * A Subject maintains a list of Observers and has simple control methods for them.
 * In a statically typed language such as C++, in order for Observers to receive notifications of interest, they
 * must register with the Subject.
 * Observers should preferably register with Sources via a simple and type-safe method declared for each event:<br/>
 * Implements interface.
 *
 * It is important to note that only the Subject class is concerned with the self-registration of Observers.
 * The methods by which the Subject manages registration are hidden from the Observer and, if implemented in a
 * separate Registrar (see references), unavailable to the Observer. For example, when multiple Observers
 * and Subjects are involved, a special Registrar class can offer more efficient routing methods.
 *
 * Each Observer must expose a method by which the Subject can notify it (in C++, an implemented interface).
 * If an Observer registers for events of interest from various subjects, those Subjects should pass themselves to
 * the Observer to disambiguate the source.
 */
public interface IObserver<TEvent>
{
    /**
     * Callback method.
     * @param event Data specific to the action handled.
     * @param source If the source object is needed in the action.
     */
    void observed(TEvent event, Object source);
}
