/*
 * Turns a resource name into a relative cache key whose first part is a checksum of the name,
 * Adler-32 by default, written with MathBase over the digits and lowercase letters.
 */
package fr.norlebex.lib.sil.cache.file;

import fr.norlebex.lib.sil.DebugBox;
import fr.norlebex.lib.sil.math.MathBase;

import java.io.File;
import java.util.Iterator;
import java.util.zip.Adler32;
import java.util.zip.Checksum;

public class KeyFileMaker {
	static Checksum createDefaultHasher() {
		return new Adler32();
	}

	private static String hashCodes = "0123456789abcdefghijklmnopqrstuvwxyz";

	/**
	 * Reset and reused on every call, so calls on one instance must not overlap.
	 */
	protected Checksum hasher;
	protected MathBase encoder;

	public KeyFileMaker() {
		this(createDefaultHasher());
	}

	public KeyFileMaker(Checksum hasher) {
		DebugBox.predicateNotNull(hasher);
		this.hasher = hasher;
		encoder = new MathBase(hashCodes);
	}

	public String createSubDir(String resourceName) {
		// Create a hash of the resource name
		hasher.reset();
		for (Iterator<Integer> iter = resourceName.codePoints().iterator(); iter.hasNext();) {
			// Each code point is fed low byte first until nothing is left: U+20AC gives 0xAC then
			// 0x20, and U+0000 adds no byte.
			for (int cp = iter.next().intValue(); cp > 0; cp >>= 8) {
				byte b = (byte) cp;
				hasher.update(b);
			}
		}
		return encoder.toString(hasher.getValue());
	}

	public String createKey(String resourceName) {
		final String prefix = createSubDir(resourceName);
		final StringBuilder sb = new StringBuilder(prefix);
		sb.append(File.separator);
		sb.append(resourceName);
		return sb.toString();
	}

}
