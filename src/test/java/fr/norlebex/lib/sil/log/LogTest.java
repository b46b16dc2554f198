/*
 * Tests the static Log facade with console output captured. With the default logger, a warning is
 * written by a writer thread as one timestamped line, and info is dropped. A block with a cause
 * chain and extra info is written when the logger is replaced. Replacing the logger many times
 * while four threads log must never let two threads into one logger at once, and must never use a
 * closed one. Each test resets the logger before and after it, and the console is restored
 * afterwards.
 */
package fr.norlebex.lib.sil.log;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.LockSupport;
import java.util.logging.Level;

import fr.norlebex.lib.sil.log.crt.ILogger;
import fr.norlebex.lib.sil.log.crt.LogPacket;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class LogTest {

	/**
	 * Kept static so that restoreConsole can put back the real console after each test's capture.
	 */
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
		// The expected line is an ISO date-time, the level, a bracketed number, the channel class
		// name and then the message.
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
		// The outer exception's message is quoted, and its frames follow, indented by two tabs.
		assertTrue(out.contains("\tException {\n\t\t'outer'\n\t\tfr.norlebex.lib.sil.log.LogTest.traceWithCause"), out);
		// The cause follows, numbered 1, with its own message and frames.
		assertTrue(out.contains("\t\t1 > inner\n\t\tfr.norlebex.lib.sil.log.LogTest.traceWithCause"), out);
		assertTrue(out.endsWith("\t}\n\tContext\n\t - file=a.txt\n"), out);
		// Each trace stops at the first frame of the caller class.
		assertFalse(out.contains("junit"), out);
	}

	/** Tells when two threads are in it at once, or when it is used once closed. */
	static class CheckingLogger implements ILogger {
		/**
		 * Counts the threads now inside consume; a count above one means two threads ran at once.
		 */
		final AtomicInteger inside = new AtomicInteger();
		volatile boolean closed;

		@Override
		public boolean accept(String channel, Level level) {
			return true;
		}

		@Override
		public void consume(LogPacket packet) {
			if (closed || inside.incrementAndGet() > 1) {
				FAULTS.incrementAndGet();
			}
			LockSupport.parkNanos(20_000);
			inside.decrementAndGet();
		}

		@Override
		public void flush() {
		}

		@Override
		public void close() {
			// Slow, so that other threads wait for the lock meanwhile.
			LockSupport.parkNanos(200_000);
			closed = true;
		}
	}

	/**
	 * Shared by every CheckingLogger instance, so a fault in any replaced logger is counted.
	 */
	static final AtomicInteger FAULTS = new AtomicInteger();

	@Test
	void loggerSwapWhileOtherThreadsLog() throws Exception {
		AtomicBoolean swapping = new AtomicBoolean(true);
		ArrayList<Thread> threads = new ArrayList<>();
		ArrayList<Throwable> errors = new ArrayList<>();
		for (int i = 0; i < 4; i++) {
			Thread t = new Thread(() -> {
				while (swapping.get()) {
					// Both calls run while the logger is being swapped, so they may reach a logger
					// that is being closed.
					Log.isOn("c", Level.SEVERE);
					Log.log("c", new LogBlock(Level.SEVERE, "m", null));
				}
			});
			t.setUncaughtExceptionHandler((th, e) -> { synchronized (errors) { errors.add(e); } });
			t.start();
			threads.add(t);
		}
		// Each swap closes the previous logger while the four threads keep logging.
		for (int i = 0; i < 500; i++) {
			Log.setLogger(new CheckingLogger());
		}
		swapping.set(false);
		for (Thread t : threads) {
			t.join();
		}
		// Any exception thrown in a logging thread is collected by its handler, so an empty list
		// means none was thrown.
		assertEquals(List.of(), errors);
		assertEquals(0, FAULTS.get());
	}
}
