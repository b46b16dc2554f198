package fr.norlebex.lib.sil.patterns;

/**
    Class to have an object which behaves like a prototype in C++ : the set/reset better reflect reality than null/not null.<p/>
 */
public class Capsule<TValue> {
    /**
     * True if this value container is actually set.
     */
    private boolean set;
    public boolean isSet()
    {
        return set;
    }
    /**
     * The value stored in the container
     */
    private TValue value;
    public TValue getValue()
    {
        return value;
    }
    /**
     * Construct an empty value container
     */
    public Capsule()
    {
        set = false;
    }
    /**
     * Construct a value container with this value set.
     */
    public Capsule(TValue value)
    {
        set(value);
    }
    /**
     * Turn the state of the capsule to unset;
     */
    public void unset()
    {
        set = false;
    }
    /**
     * Turn the state of the capsule to set, and set value to v.
     */
    public void set(TValue v)
    {
        // A null value still counts as set, which is how a stored null differs from no value.
        set = true;
        this.value = v;
    }
    /**
     * Turn the state of the capsule to unset and remove any value.
     */
    public void reset()
    {
        // Clears the flag before dropping the value, so a reset capsule never holds a stale
        // object; unset alone keeps the old value reachable through getValue.
        unset();
        value = null;
    }
}
