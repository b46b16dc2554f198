/*
 * Static helpers for collections and arrays: the read helpers treat a null collection as empty,
 * and the add and replace helpers reject null arguments through DebugBox. Each replaceAll clears
 * the target, then reuses the matching addAll overload.
 */
package fr.norlebex.lib.sil;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class CVS_Collection {
	public static boolean isNullOrEmpty(Collection<?> col) {
		return col != null ? col.isEmpty() : true;
	}

	public static <T> T last(List<T> list) {
		// A null or empty list gives index -1 and so null, which looks the same as a stored null
		// last element.
		final int li = list != null ? (list.size() - 1) : -1;
		return li >= 0 ? list.get(li) : null;
	}

	@SuppressWarnings("unchecked")
	public static <T> T[] createArray(Class<T> cl, Collection<T> col) {
		int size;
		Iterator<T> iter;
		if (col == null) {
			size = 0;
			iter = Collections.emptyIterator();
		} else {
			size = col.size();
			iter = col.iterator();
		}
		// Array.newInstance gives the array the runtime component type cl, and a null collection
		// yields a zero-length array.
		T[] array = (T[]) Array.newInstance(cl, size);
		for (int i = 0; i < size; ++i) {
			array[i] = iter.next();
		}
		return array;
	}

	public static <T> void addAll(Collection<T> dst, Iterator<? extends T> iter) {
		DebugBox.predicateNotNull(dst);
		DebugBox.predicateNotNull(iter);
		while (iter.hasNext()) {
			dst.add(iter.next());
		}
	}

	public static <T> void addAll(Collection<T> dst, Iterable<? extends T> iterable) {
		DebugBox.predicateNotNull(iterable);
		addAll(dst, iterable.iterator());
	}

	public static <T, E extends T> void addAll(Collection<T> dst, E[] src) {
		DebugBox.predicateNotNull(dst);
		DebugBox.predicateNotNull(src);
		for (T toAdd : src) {
			dst.add(toAdd);
		}
	}

	public static <T> void replaceAll(Collection<T> dst, Iterable<? extends T> src) {
		DebugBox.predicateNotNull(dst);
		// dst is cleared before src is checked, so a null src leaves dst empty and then throws.
		dst.clear();
		addAll(dst, src);
	}

	public static <T, E extends T> void replaceAll(Collection<T> dst, E[] src) {
		DebugBox.predicateNotNull(dst);
		dst.clear();
		addAll(dst, src);
	}

}
