/*
 * Equality and ordering that accept null, with null sorting before any value, plus lexicographic
 * comparison of several pairs or of two sequences that stops at the first non-zero result.
 */
package fr.norlebex.lib.sil;

import java.util.Iterator;

public class CVS_Comparable {

	public static <T> boolean equals(T c1, T c2) {
		if (c1 == null) {
			return c2 == null;
		}
		return c2 == null ? false : c1.equals(c2);
	}

	/**
	 * Not static, so a couple needs an enclosing CVS_Comparable instance, and its constructor is
	 * reachable only within this package.
	 */
	public class ComparableCouple<T extends Comparable<T>> {
		protected final T left, right;

		ComparableCouple(T left, T right) {
			this.left = left;
			this.right = right;
		}

		int compare() {
			return CVS_Comparable.compare(left, right);
		}
	}

	/**
	 * For example, compare(null, x) is -1, compare(x, null) is 1 and two nulls give 0; otherwise
	 * c1.compareTo decides.
	 */
	public static <T extends Comparable<T>> int compare(T c1, T c2) {
		if (c1 == null) {
			return c2 == null ? 0 : -1;
		}
		return c2 == null ? 1 : c1.compareTo(c2);
	}

	public static int lexicographicalCompare(ComparableCouple<?>... couples) {
		for (ComparableCouple<?> couple : couples) {
			int cmp = couple.compare();
			if (cmp != 0) {
				return cmp;
			}
		}
		// No couples, or all pairs equal, give 0.
		return 0;
	}

	public static <T extends Comparable<T>> int lexicographicalCompare(Iterator<T> iter1, Iterator<T> iter2) {
		DebugBox.predicateNotNull(iter1);
		DebugBox.predicateNotNull(iter2);
		while (iter1.hasNext()) {
			if (!iter2.hasNext()) {
				// The second sequence is a prefix of the first, so it sorts first.
				return 1;
			}
			// Both sequences advance in lockstep, and a null element from iter1 fails here because
			// compareTo is called on it.
			int cmp = iter1.next().compareTo(iter2.next());
			if (cmp != 0) {
				return cmp;
			}
		}
		// Returns -1 only when the second sequence is longer; equal length and contents give 0.
		return iter2.hasNext() ? -1 : 0;
	}

	public static <T extends Comparable<T>> int lexicographicalCompare(Iterable<T> i1, Iterable<T> i2) {
		DebugBox.predicateNotNull(i1);
		DebugBox.predicateNotNull(i2);
		return lexicographicalCompare(i1.iterator(), i2.iterator());
	}

}
