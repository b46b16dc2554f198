package fr.norlebex.waxec.gui.exec;

import fr.norlebex.lib.sil.DebugBox;
import fr.norlebex.lib.sil.file.FileWatchConf;
import fr.norlebex.lib.sil.file.WatchThread;
import fr.norlebex.lib.sil.gui.crt.AGParentModel;
import fr.norlebex.lib.sil.gui.model.GBooleanModel;
import fr.norlebex.lib.sil.gui.model.GTextModel;
import fr.norlebex.lib.sil.patterns.IObserver;
import fr.norlebex.waxec.Defines;
import fr.norlebex.waxec.exec.Configuration;
import fr.norlebex.waxec.exec.ExecThread;
import fr.norlebex.waxec.exec.ExecThreadEvent;

import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.util.ArrayList;

import javax.swing.SwingUtilities;

/**
 * Runs one configuration: its command once, or, in watch mode, at each change of a watched file
 * until stopped. Runs are logged in the list and told in the report; every model change made from
 * the run and watch threads is applied on the Swing thread.
 */
public class ExecPanelModel extends AGParentModel implements IObserver<ExecThreadEvent> {

    protected Configuration conf;
    protected GTextModel cmd;
    protected ExecListPanelModel list;
    protected ExecReportPanelModel report;
    protected GBooleanModel started;

    // The current run, and the watch while watch mode is on.
    protected volatile ExecThread thread;
    protected volatile WatchThread watcher;

    public GTextModel getCmd() {
	return cmd;
    }

    public ExecListPanelModel getList() {
	return list;
    }

    public ExecReportPanelModel getReport() {
	return report;
    }

    public GBooleanModel getStarted() {
	return started;
    }

    public ExecPanelModel(Configuration conf) {
	DebugBox.predicateNotNull(conf);
	this.conf = conf;

	ArrayList<String> command = new ArrayList<>();
	command.add(conf.getExec());
	command.addAll(conf.getParams());
	// This text is only shown and logged, since the run is built from conf. Parameters that hold
	// spaces are not quoted in it.
	cmd = new GTextModel(String.join(" ", command));
	list = new ExecListPanelModel();
	report = new ExecReportPanelModel();
	started = new GBooleanModel();

	addChilds(cmd, list, report, started);
    }

    /**
     * Called on the Swing thread. Runs the command, or starts watching in watch mode; what fails to
     * start is logged, then thrown.
     */
    public void start() throws Exception {
	if (conf.isWatch()) {
	    Path dir = Paths.get(conf.getWatchDir());
	    FileWatchConf watchConf = new FileWatchConf(dir, false, conf.getWatchFiles());
	    try {
		// watcher is set only when the watch could be built, so a failed start leaves it null.
		watcher = new WatchThread(watchConf, this::fileChanged, Defines.WATCH_WAIT_DELAY_MS);
	    } catch (IOException e) {
		log("Cannot watch " + dir + ": " + e.getMessage());
		throw e;
	    }
	    // The watch starts only after it is assigned, because fileChanged runs a command only
	    // while watcher is its own thread.
	    watcher.start();
	    log("Watching " + dir + " for " + String.join(" ", conf.getWatchFiles()));
	} else {
	    runExec();
	}
	// Reached only when nothing threw, so a failed start leaves started off.
	started.setOn(true);
	fireChildrenChanged(this);
    }

    /**
     * Called on the Swing thread. Ends the watch and the current run.
     */
    public void stop() {
	WatchThread w;
	ExecThread t;
	// Clearing watcher under the lock means a fileChanged waiting for it sees the watch is over
	// and starts no run. Any run it launched before is read here as thread.
	synchronized (this) {
	    w = watcher;
	    watcher = null;
	    t = thread;
	}
	if (w != null) {
	    // The interrupt also wakes a fileChanged waiting in join.
	    w.interrupt();
	    log("Watch stopped");
	}
	if (t != null) {
	    t.kill();
	}
	started.setOn(false);
	fireChildrenChanged(this);
    }

    /**
     * Starts a run of the command with a blank report; a run that cannot start is logged.
     */
    protected synchronized void runExec() throws IOException {
	ExecThread t = new ExecThread(conf);
	// Observers are added before launch, so the start event cannot be missed.
	t.addObserver(report);
	t.addObserver(this);
	inSwing(report::reset);
	try {
	    t.launch();
	} catch (IOException e) {
	    log("Cannot start: " + e.getMessage());
	    throw e;
	}
	// Set only after a successful launch; a run that failed to start leaves the previous thread in
	// place.
	thread = t;
    }

    /**
     * Called on the watch thread for each changed file: the run still going is stopped, then the
     * command runs again, unless the watch was stopped meanwhile.
     */
    protected void fileChanged(Path file) {
	log("Changed: " + file);
	// Read once, because stop or runExec may change the field meanwhile.
	ExecThread old = thread;
	if (old != null) {
	    old.kill();
	    try {
		// Its last events are then told before the new run's.
		old.join();
	    } catch (InterruptedException e) {
		// Stop interrupted the watch: the flag is kept so that it ends.
		Thread.currentThread().interrupt();
		return;
	    }
	}
	synchronized (this) {
	    // The watch was stopped, or another one replaced it.
	    if (watcher != Thread.currentThread()) {
		return;
	    }
	    try {
		runExec();
	    } catch (IOException e) {
		// Already logged; the watch goes on.
	    }
	}
    }

    /**
     * Called on the run thread; the model is changed only on the Swing thread.
     */
    public void observed(final ExecThreadEvent event, final Object source) {
	inSwing(new Runnable() {
	    public void run() {
		handle(event, source);
	    }
	});
    }

    protected void handle(ExecThreadEvent event, Object source) {
	if (event.getStartTS() != null) {
	    log("Started: " + cmd.getText());
	}
	if (event.getStopTS() != null) {
	    Integer status = event.getExitStatus();
	    // A null exit status means the run was killed.
	    log("Ended: " + ((status != null) ? "exit status " + status : "killed"));
	    // Out of watch mode, the end of the current run ends the execution.
	    if ((source == thread) && !conf.isWatch()) {
		started.setOn(false);
		fireChildrenChanged(this);
	    }
	}
    }

    /**
     * Appends a time-stamped line to the list's log.
     */
    protected void log(String msg) {
	// The time stamp is taken at the call, not when the Swing thread appends the line.
	final String line = Defines.formatTimeStamp(LocalDateTime.now()) + " " + msg + "\n";
	inSwing(new Runnable() {
	    public void run() {
		list.getLog().appendText(line);
		fireChildrenChanged(ExecPanelModel.this);
	    }
	});
    }

    /**
     * Runs at once on the Swing thread, else queued on it in call order.
     */
    protected static void inSwing(Runnable r) {
	if (SwingUtilities.isEventDispatchThread()) {
	    r.run();
	} else {
	    SwingUtilities.invokeLater(r);
	}
    }
}
