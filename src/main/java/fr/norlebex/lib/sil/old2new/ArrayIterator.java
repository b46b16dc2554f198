/*
 * Walks an array's elements in index order, with next holding the index of the element to return;
 * toEnd jumps past the rest, so hasNext turns false.
 */
package fr.norlebex.lib.sil.old2new;

import java.util.Iterator;

public class ArrayIterator<Type> implements Iterator<Type>{
	protected Type[] array;
	
	protected int next;
	
	public ArrayIterator(Type[] array) {
		super();
		this.array = array;
		this.next = 0;
	}

	@Override
	public boolean hasNext() {
		return this.next<this.array.length;
	}

	@Override
	public Type next() {
		return this.array[this.next++];
	}
	
	public void toEnd() {
		this.next=this.array.length;
	}

}
