package fr.norlebex.lib.sil.patterns;

import java.util.Iterator;

/**
 * Iterable over one Iterator, so that it can be walked once by a for-each loop.
 */
public class IteratorWrapper<T> implements Iterable<T>
{
    protected Iterator<T> iterator;

    public IteratorWrapper(Iterator<T> iterator)
    {
        this.iterator = iterator;
    }

    @Override
    public Iterator<T> iterator()
    {
        // The same iterator each time: a second loop goes on from where the first stopped, and
        // yields nothing after a full walk.
        return iterator;
    }
}
