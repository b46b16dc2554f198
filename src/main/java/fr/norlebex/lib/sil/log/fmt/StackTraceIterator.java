package fr.norlebex.lib.sil.log.fmt;

import fr.norlebex.lib.sil.old2new.ArrayIterator;

/**
 * The frames of a throwable's stack trace, up to and including the first one of the limit class
 * (all of them when the limit is null).
 */
public class StackTraceIterator extends ArrayIterator<StackTraceElement> {

	protected final String limitClassName;

	public StackTraceIterator(Throwable throwable, String limitClassName) {
		// A null throwable throws NullPointerException here.
		super(throwable.getStackTrace());
		this.limitClassName = limitClassName;
	}

	@Override
	public StackTraceElement next() {
		StackTraceElement stel = super.next();
		// equals on a null limit is false, so with no limit every frame is given.
		if (stel.getClassName().equals(limitClassName)) {
			toEnd();
		}
		return stel;
	}
}
