/*
 * Tests the SLF4J adapter over Log with the default logger. Info is disabled and dropped. Warnings
 * have their {} placeholders filled with the arguments in order, and the line appears with the
 * calling thread's id once the logger is swapped.
 */
package fr.norlebex.lib.sil.log.slf4j;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

import fr.norlebex.lib.sil.log.Log;

class SilLoggerTest {

	@Test
	void formatsArgumentsAndFollowsTheFilter() {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true));
		try {
			Log.setLogger(null);
			SilLogger logger = new SilLogger("chan");
			assertFalse(logger.isInfoEnabled());
			assertTrue(logger.isWarnEnabled());
			logger.info("hidden {}", 1);
			logger.warn("x={} y={}", 3, 4);
			Log.setLogger(null);
		}
		finally {
			System.setOut(out);
		}
		String text = buffer.toString();
		assertTrue(text.endsWith(" WARNING [" + Thread.currentThread().getId() + "] " + SilLoggerTest.class.getName() + " : x=3 y=4\n"), text);
		assertFalse(text.contains("hidden"), text);
	}
}
