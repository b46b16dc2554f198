/*
 * Holds the report data as five child text models and turns execution events into updates of those
 * models. Events may arrive on any thread; observed routes each one to the Swing event thread
 * before handle changes anything. handle sets the timestamps and exit status, appends output, and
 * then fires one change notification per event.
 */
package fr.norlebex.waxec.gui.exec;

import fr.norlebex.lib.sil.gui.crt.AGParentModel;
import fr.norlebex.lib.sil.gui.model.GTextLogModel;
import fr.norlebex.lib.sil.gui.model.GTextModel;
import fr.norlebex.lib.sil.patterns.IObserver;
import fr.norlebex.waxec.Defines;
import fr.norlebex.waxec.exec.ExecThreadEvent;

import javax.swing.SwingUtilities;

public class ExecReportPanelModel extends AGParentModel implements IObserver<ExecThreadEvent> {
    protected GTextModel startDate = new GTextModel();
    protected GTextModel stopDate = new GTextModel();
    protected GTextModel exitStatus = new GTextModel();

    protected GTextLogModel stdOut = new GTextLogModel();
    protected GTextLogModel stdErr = new GTextLogModel();

    public GTextModel getStartDate() {
        return startDate;
    }

    public GTextModel getStopDate() {
        return stopDate;
    }

    public GTextModel getExitStatus() {
        return exitStatus;
    }

    public GTextLogModel getStdOut() {
        return stdOut;
    }

    public GTextLogModel getStdErr() {
        return stdErr;
    }

    public ExecReportPanelModel() {
        super();
        // Registers the five text models as children of this parent model.
        addChilds(startDate, stopDate, exitStatus, stdOut, stdErr);
    }

    /**
     * Unlike the clear methods, this empties all five fields without calling fireChildrenChanged.
     */
    public void reset() {
        startDate.setText(null);
        stopDate.setText(null);
        exitStatus.setText(null);
        stdOut.setText(null);
        stdErr.setText(null);
    }

    public void clearStdOut() {
        stdOut.setText(null);

        fireChildrenChanged(this);
    }

    public void clearStdErr() {
        stdErr.setText(null);

        fireChildrenChanged(this);
    }

    public void observed(final ExecThreadEvent event, Object source) {
        // Forces handling in the Swing Thread;
        // should preserve ordering
        if (!SwingUtilities.isEventDispatchThread()) {
            // The queued task is given a copy from getCopy, not the original event object.
            final ExecThreadEvent copy = event.getCopy();
            // invokeLater runs tasks in the order they were posted, so events keep their arrival
            // order.
            SwingUtilities.invokeLater(new Runnable() {

                public void run() {
                    handle(copy);
                }
            });
        } else {
            // Already on the event thread, so the event is handled at once, without a copy.
            handle(event);
        }
    }

    /**
     * One event may carry any mix of parts; they are applied in this order: start, standard
     * output, standard error, then stop.
     */
    protected void handle(ExecThreadEvent event) {
        if (event.getStartTS() != null) {
            String msg = Defines.formatTimeStamp(event.getStartTS());
            startDate.setText(msg);
        }
        String tmp = event.getStdOut();
        if (tmp != null) {
            // Output is appended, so chunks from successive events build up until a clear or
            // reset.
            stdOut.appendText(tmp);
        }
        tmp = event.getStdErr();
        if (tmp != null) {
            stdErr.appendText(tmp);
        }
        if (event.getStopTS() != null) {
            String msg = Defines.formatTimeStamp(event.getStopTS());
            stopDate.setText(msg);
            // A stop with exit status 0 shows "0"; a stop with no exit status shows "killed".
            msg = (event.getExitStatus() != null) ? event.getExitStatus().toString() : "killed";
            exitStatus.setText(msg);
        }

        // Fired once per event, even when the event carried nothing to apply.
        fireChildrenChanged(this);
    }
}
