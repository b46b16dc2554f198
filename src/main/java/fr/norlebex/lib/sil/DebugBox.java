/*
 * Argument checks that throw IllegalArgumentException carrying the detail text when a condition is
 * false or a value is null. While DEBUG_MODE is true, a failure first fetches a class from
 * CVS_Reflection.getCallerClass and runs a false assert naming it. With JVM assertions enabled, an
 * AssertionError then replaces the IllegalArgumentException.
 */
package fr.norlebex.lib.sil;

import fr.norlebex.lib.sil.reflection.CVS_Reflection;

public class DebugBox {
	public static boolean DEBUG_MODE = true;

	// Report message in debug mode
	private static void _assert(Class<?> caller, String detail) {
		String msg = String.format("Error predicate [%s] : %s", caller.getCanonicalName(), detail);
		// Without -ea this statement does nothing, and the caller goes on to throw
		// IllegalArgumentException.
		assert false : msg;
	}

	public static void predicate(boolean condition) throws IllegalArgumentException {
		predicate(condition, "undefined");
	}

	public static void predicate(boolean condition, String detail) throws IllegalArgumentException {
		if (condition) {
			return;
		}
		if (DEBUG_MODE) {
			Class<?> caller = CVS_Reflection.getCallerClass();
			_assert(caller, detail);
		}
		throw new IllegalArgumentException(detail);
	}

	public static void predicateNotNull(Object o) throws IllegalArgumentException {
		predicateNotNull(o, "null");
	}

	public static void predicateNotNull(Object o, String detail) throws IllegalArgumentException {
		if (o != null) {
			return;
		}
		if (DEBUG_MODE) {
			final Class<?> caller = CVS_Reflection.getCallerClass();
			_assert(caller, detail);
		}
		throw new IllegalArgumentException(detail);
	}

	public static void unhandledEnum(Object e) throws RuntimeException {
		String name = e.getClass().getCanonicalName();
		String value = e.toString();
		throw new RuntimeException("Unhandled enum [" + name + "] " + value);

	}

}
