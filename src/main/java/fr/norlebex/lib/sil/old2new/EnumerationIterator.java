/*
 * Adapts a legacy Enumeration to Iterator by forwarding hasNext and next; remove keeps Iterator's
 * default, which throws UnsupportedOperationException. createIterable wraps this same iterator, so
 * a for-each loop consumes it.
 */
package fr.norlebex.lib.sil.old2new;

import fr.norlebex.lib.sil.patterns.IteratorWrapper;

import java.util.Enumeration;
import java.util.Iterator;

/**
 * Walks an Enumeration as an Iterator.
 */
public class EnumerationIterator<Type> implements Iterator<Type>{
	protected Enumeration<Type> enumeration;
	
	public EnumerationIterator(Enumeration<Type> enumeration) {
		super();
		this.enumeration = enumeration;
	}

	@Override
	public boolean hasNext() {
		return this.enumeration.hasMoreElements();
	}

	@Override
	public Type next() {
		return this.enumeration.nextElement();
	}
	
	/**
	 * The iterable can be walked once only.
	 */
	public Iterable<Type> createIterable() {
		return new IteratorWrapper<>(this);
	}

}
