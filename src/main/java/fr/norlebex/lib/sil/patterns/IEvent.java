package fr.norlebex.lib.sil.patterns;

/**
 * Link data to an event.
 */
public interface IEvent
{
    /**
     * Empty as intended.
     */
}
