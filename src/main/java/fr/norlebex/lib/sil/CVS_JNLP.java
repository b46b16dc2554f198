/*
 * Detects Java Web Start by checking that the javawebstart.version system property is set.
 */
package fr.norlebex.lib.sil;

public class CVS_JNLP {
	public static boolean isRunning() {
		return System.getProperty("javawebstart.version", null) != null;
	}

}
