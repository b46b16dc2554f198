package fr.norlebex.lib.sil;

import fr.norlebex.lib.sil.old2new.StringSplitIterator;

/**
 * Static helpers on strings.
 */
public class CVS_String {

	public static boolean isNullOrEmpty(String s) {
		return s == null || s.isEmpty();
	}

	/**
	 * The pieces between the matches of regex; empty pieces at both ends are left out.
	 */
	public static Iterable<String> split(String text, String regex) {
		DebugBox.predicateNotNull(text);
		DebugBox.predicateNotNull(regex);
		// The iterator is made on each call, so the returned Iterable can be walked any number of
		// times.
		return () -> new StringSplitIterator(text, regex, false);
	}

	/**
	 * The string s repeated count times.
	 */
	public static String create(String s, int count) {
		DebugBox.predicateNotNull(s);
		// A negative count throws IllegalArgumentException from String.repeat.
		return s.repeat(count);
	}

	public static String quote(String s, String quote) {
		return quote + s + quote;
	}
}
