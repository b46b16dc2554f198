package fr.norlebex.lib.sil.log;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.logging.Level;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class LogTest {

	static final PrintStream OUT = System.out;
	final ByteArrayOutputStream buffer = new ByteArrayOutputStream();

	@BeforeEach
	void captureConsole() {
		System.setOut(new PrintStream(buffer, true));
		Log.setLogger(null);
	}

	@AfterEach
	void restoreConsole() {
		Log.setLogger(null);
		System.setOut(OUT);
	}

	@Test
	void warningIsWrittenByTheThreadAndInfoIsDropped() throws InterruptedException {
		Log.info(LogTest.class, "not shown");
		Log.warn(LogTest.class, "disk low");
		// No flush: the logger's writer thread writes the queue within a period.
		for (int i = 0; i < 40 && buffer.size() == 0; i++) {
			Thread.sleep(100);
		}
		String out = buffer.toString();
		assertTrue(out.matches("\\d{4}-\\d\\d-\\d\\dT[\\d:.]+ WARNING \\[\\d+\\] fr\\.norlebex\\.lib\\.sil\\.log\\.LogTest : disk low\n"), out);
	}

	@Test
	void traceWithCauseAndInfoWrittenOnLoggerSwap() {
		Exception ex = new IllegalStateException("outer", new IOException("inner"));
		LogBlock lb = new LogBlock(Level.SEVERE, "failed", ex);
		lb.addInfo(new LogInfo("Context", "file=a.txt"));
		Log.log(LogTest.class, lb);
		// The closed logger writes what it still holds.
		Log.setLogger(null);
		String out = buffer.toString();
		assertTrue(out.contains(" SEVERE "), out);
		assertTrue(out.contains("\tException {\n\t\t'outer'\n\t\tfr.norlebex.lib.sil.log.LogTest.traceWithCause"), out);
		assertTrue(out.contains("\t\t1 > inner\n\t\tfr.norlebex.lib.sil.log.LogTest.traceWithCause"), out);
		assertTrue(out.endsWith("\t}\n\tContext\n\t - file=a.txt\n"), out);
		// Each trace stops at the first frame of the caller class.
		assertFalse(out.contains("junit"), out);
	}
}
