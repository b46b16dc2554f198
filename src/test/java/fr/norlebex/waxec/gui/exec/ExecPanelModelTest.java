/*
 * Tests the execution panel model by running real commands through /bin/sh and checking its
 * report, log and started flag. The model is started, stopped and inspected on the Swing thread
 * through invokeAndWait, while the run's output and its end arrive asynchronously. await polls the
 * model on that thread until a condition holds or a deadline passes. The cases cover exit status,
 * output shown during a run, commands reading their input, stop, launch failure and runs triggered
 * by watched files.
 */
package fr.norlebex.waxec.gui.exec;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.norlebex.waxec.exec.Configuration;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ExecPanelModelTest {

    /**
     * Runs the script with sh -c in the system temp folder. The two parameters are added in place
     * to the list returned by getParams.
     */
    static Configuration shell(String script) {
	Configuration conf = new Configuration();
	conf.setExec("/bin/sh");
	conf.getParams().add("-c");
	conf.getParams().add(script);
	conf.setWorkDir(System.getProperty("java.io.tmpdir"));
	return conf;
    }

    static void onSwing(Runnable r) throws Exception {
	SwingUtilities.invokeAndWait(r);
    }

    /** Polls on the Swing thread until the condition holds, failing after the delay. */
    static void await(long delayMs, BooleanSupplier cond) throws Exception {
	// For example, a delay of 10000 gives about ten seconds of polls 50 ms apart. The one-element
	// array carries each result out of the lambda, since a plain local assigned inside it would
	// not compile.
	long deadline = System.currentTimeMillis() + delayMs;
	boolean[] ok = new boolean[1];
	while (true) {
	    onSwing(() -> ok[0] = cond.getAsBoolean());
	    if (ok[0]) {
		return;
	    }
	    // The deadline is checked only after a failed poll, so a condition that is already true
	    // returns even when the deadline has passed.
	    assertTrue(System.currentTimeMillis() < deadline, "timeout");
	    Thread.sleep(50);
	}
    }

    static String log(ExecPanelModel m) {
	return m.getList().getLog().getText();
    }

    @Test
    void runShowsOutputAndExitStatus() throws Exception {
	// Output on both streams plus exit 3 checks that stdout and stderr are kept apart and that a
	// non-zero status is reported.
	ExecPanelModel m = new ExecPanelModel(shell("echo out; echo err >&2; exit 3"));
	ExecPanel[] panel = new ExecPanel[1];
	onSwing(() -> {
	    panel[0] = new ExecPanel();
	    panel[0].attachModel(m);
	    panel[0].start.doClick();
	});
	// The exit status text being set marks the end of the run.
	await(10000, () -> !m.getReport().getExitStatus().isTextNullOrEmpty());
	onSwing(() -> {
	    assertEquals("3", m.getReport().getExitStatus().getText());
	    assertEquals("out\n", panel[0].report.stdOut.getText());
	    assertEquals("err\n", panel[0].report.stdErr.getText());
	    // Once the run ends, the started flag is off and the start and stop buttons swap back.
	    assertFalse(m.getStarted().isOn());
	    assertTrue(panel[0].start.isEnabled());
	    assertFalse(panel[0].stop.isEnabled());
	    assertTrue(log(m).contains("Started: /bin/sh -c echo out"));
	    assertTrue(log(m).contains("Ended: exit status 3"));
	});
    }

    @Test
    void outputShowsBeforeTheEnd() throws Exception {
	// A multi-byte character must not make the read wait for more output.
	ExecPanelModel m = new ExecPanelModel(shell("printf 'h\\303\\251llo\\n'; sleep 5"));
	onSwing(() -> assertStart(m));
	// The printf bytes are the UTF-8 form of the accented letter. The 3.5 s wait is shorter than
	// the 5 s sleep, so the text must appear while the process still runs.
	await(3500, () -> m.getReport().getStdOut().getText().equals("h\u00e9llo\n"));
	onSwing(() -> {
	    assertTrue(m.getReport().getExitStatus().isTextNullOrEmpty());
	    m.stop();
	});
    }

    @Test
    void commandReadingItsInputEnds() throws Exception {
	Configuration conf = new Configuration();
	// Without arguments cat reads its input until it ends, so a status of 0 within 2.5 s shows
	// that the run's input gets closed.
	conf.setExec("cat");
	ExecPanelModel m = new ExecPanelModel(conf);
	onSwing(() -> assertStart(m));
	await(2500, () -> "0".equals(m.getReport().getExitStatus().getText()));
    }

    @Test
    void stopKillsTheRun() throws Exception {
	ExecPanelModel m = new ExecPanelModel(shell("sleep 30"));
	onSwing(() -> assertStart(m));
	// A start date being set shows the process is running before stop is called.
	await(10000, () -> !m.getReport().getStartDate().isTextNullOrEmpty());
	onSwing(() -> {
	    assertTrue(m.getStarted().isOn());
	    // The flag turns off at once, but the "killed" status arrives later, hence the second
	    // await.
	    m.stop();
	    assertFalse(m.getStarted().isOn());
	});
	await(10000, () -> "killed".equals(m.getReport().getExitStatus().getText()));
	onSwing(() -> assertTrue(log(m).contains("Ended: killed")));
    }

    @Test
    void missingExecutableIsLogged() throws Exception {
	Configuration conf = shell("");
	conf.setExec("/nonexistent/waxec-cmd");
	ExecPanelModel m = new ExecPanelModel(conf);
	onSwing(() -> {
	    // Start throws for a missing executable, yet the log still records the failure together
	    // with the path.
	    assertThrows(Exception.class, m::start);
	    assertTrue(log(m).contains("Cannot start: "));
	    assertTrue(log(m).contains("/nonexistent/waxec-cmd"));
	    assertFalse(m.getStarted().isOn());
	});
    }

    @Test
    void watchRunsOnListedFilesOnly(@TempDir Path dir) throws Exception {
	Configuration conf = shell("echo run");
	conf.setWatch(true);
	conf.setWatchDir(dir.toString());
	conf.getWatchFiles().add("*.txt");
	ExecPanelModel m = new ExecPanelModel(conf);
	onSwing(() -> assertStart(m));
	// a.log does not match *.txt, so only b.txt triggers a run, and the status 0 comes from that
	// single run.
	Files.writeString(dir.resolve("a.log"), "x");
	Files.writeString(dir.resolve("b.txt"), "x");
	await(10000, () -> m.getReport().getExitStatus().getText().equals("0"));
	onSwing(() -> {
	    assertEquals("run\n", m.getReport().getStdOut().getText());
	    assertTrue(log(m).contains("Changed: " + dir.resolve("b.txt")));
	    assertFalse(log(m).contains("a.log"));
	    // Watching goes on after the run, until stop.
	    assertTrue(m.getStarted().isOn());
	    m.stop();
	    assertFalse(m.getStarted().isOn());
	});
    }

    /**
     * Wraps the checked exception from start so the call fits inside a Runnable.
     */
    static void assertStart(ExecPanelModel m) {
	try {
	    m.start();
	} catch (Exception e) {
	    throw new AssertionError(e);
	}
    }
}
