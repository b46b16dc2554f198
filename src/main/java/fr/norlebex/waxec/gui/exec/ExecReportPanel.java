/*
 * Swing view that shows one run's report: start time, stop time and exit status in read-only
 * fields, plus scrollable standard output and standard error areas, each with a clear button. The
 * constructor builds the grid, makes every field read-only, wires the two buttons and creates one
 * GLinkerTextComponent per field, but binds none of them. attachModel binds the linkers to the
 * matching child models of an ExecReportPanelModel and registers the panel as its observer;
 * detachModel undoes both. The clear buttons call back into whichever model is attached.
 */
package fr.norlebex.waxec.gui.exec;

import fr.norlebex.lib.sil.gui.CVS_Gui;
import fr.norlebex.lib.sil.gui.CVS_Layout;
import fr.norlebex.lib.sil.gui.crt.GModelChangedEvent;
import fr.norlebex.lib.sil.gui.crt.IViewForModel;
import fr.norlebex.lib.sil.gui.link.GLinkerTextComponent;
import fr.norlebex.lib.sil.patterns.IObserver;
import fr.norlebex.waxec.gui.common.GuiLinkers;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class ExecReportPanel extends JPanel implements IViewForModel<ExecReportPanelModel>, IObserver<GModelChangedEvent> {

    private static final long serialVersionUID = -1170978048768677818L;

    protected GridBagLayout layout;

    protected JLabel startLbl;
    protected JTextField startDate;
    protected JLabel stopLbl;
    protected JTextField stopDate;
    protected JLabel exitStatusLbl;
    protected JTextField exitStatus;

    protected JLabel stdOutLbl;
    protected JButton stdOutClear;
    protected JTextArea stdOut;

    protected JLabel stdErrLbl;
    protected JButton stdErrClear;
    protected JTextArea stdErr;

    protected GuiLinkers guiLinkers;

    protected GLinkerTextComponent fwd_startDate;
    protected GLinkerTextComponent fwd_stopDate;
    protected GLinkerTextComponent fwd_exitStatus;
    protected GLinkerTextComponent fwd_stdOut;
    protected GLinkerTextComponent fwd_stdErr;

    protected ExecReportPanelModel model;

    public ExecReportPanel() {
        super();
        layout = new GridBagLayout();
        setLayout(layout);

        // Reused for both text areas; each area gets its own scroll pane, and the pane is added
        // instead of the bare area.
        JScrollPane sp;

        // page building
        GridBagConstraints c;
        // Row counter: row 0 holds the three labels, row 1 the three fields, row 2 standard output
        // and row 3 standard error.
        int y = 0;

        startLbl = new JLabel("ExecReportPanel.started");
        c = CVS_Layout.createGBC(1, y, 1, 1);
        add(startLbl, c);
        stopLbl = new JLabel("ExecReportPanel.stopped");
        c = CVS_Layout.createGBC(2, y, 1, 1);
        add(stopLbl, c);
        exitStatusLbl = new JLabel("ExecReportPanel.exitStatus");
        c = CVS_Layout.createGBC(3, y, 1, 1);
        add(exitStatusLbl, c);
        y++;
        startDate = new JTextField();
        c = CVS_Layout.createGBC(1, y, 1, 1);
        // The three fields share weightx 1.0, so extra width is split equally between them.
        c.weightx = 1.0;
        add(startDate, c);
        stopDate = new JTextField();
        c = CVS_Layout.createGBC(2, y, 1, 1);
        c.weightx = 1.0;
        add(stopDate, c);
        exitStatus = new JTextField();
        c = CVS_Layout.createGBC(3, y, 1, 1);
        c.weightx = 1.0;
        add(exitStatus, c);
        y++;
        stdOutLbl = new JLabel("ExecReportPanel.msg");
        c = CVS_Layout.createGBC(0, y, 1, 1);
        c.anchor = GridBagConstraints.NORTH;
        add(stdOutLbl, c);
        stdOutClear = new JButton("ExecReportPanel.clear");
        // Same createGBC cell as the label; only the anchor differs, so the label sits at the top
        // of the cell and the button is centered below it.
        c = CVS_Layout.createGBC(0, y, 1, 1);
        c.anchor = GridBagConstraints.CENTER;
        add(stdOutClear, c);
        stdOut = new JTextArea();
        // Spans the three columns used by the fields above, and fills its cell in both directions.
        c = CVS_Layout.createGBC(1, y, 3, 1);
        c.fill = GridBagConstraints.BOTH;
        c.weightx = 2.0;
        // Both text areas get weighty 2.0, so extra height is split equally between standard
        // output and standard error.
        c.weighty = 2.0;
        sp = new JScrollPane(stdOut);
        add(sp, c);
        y++;
        stdErrLbl = new JLabel("ExecReportPanel.err");
        c = CVS_Layout.createGBC(0, y, 1, 1);
        c.anchor = GridBagConstraints.NORTH;
        add(stdErrLbl, c);
        stdErrClear = new JButton("ExecReportPanel.clear");
        c = CVS_Layout.createGBC(0, y, 1, 1);
        c.anchor = GridBagConstraints.CENTER;
        add(stdErrClear, c);
        stdErr = new JTextArea();
        c = CVS_Layout.createGBC(1, y, 3, 1);
        c.fill = GridBagConstraints.BOTH;
        c.weightx = 2.0;
        c.weighty = 2.0;
        sp = new JScrollPane(stdErr);
        add(sp, c);

        // setup
        startDate.setEditable(false);
        stopDate.setEditable(false);
        exitStatus.setEditable(false);
        stdOut.setEditable(false);
        stdErr.setEditable(false);

        // listeners
        stdOutClear.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                actionClearStdOut();
            }
        });
        stdErrClear.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                actionClearStdErr();
            }
        });

        // Gui linkers : texts are automatically set
        guiLinkers = new GuiLinkers();
        // Only the labels and buttons are passed to linkTitle; the fields and text areas get their
        // text from the model linkers below.
        guiLinkers.linkTitle(startLbl);
        guiLinkers.linkTitle(stopLbl);
        guiLinkers.linkTitle(exitStatusLbl);
        guiLinkers.linkTitle(stdOutLbl);
        guiLinkers.linkTitle(stdOutClear);
        guiLinkers.linkTitle(stdErrLbl);
        guiLinkers.linkTitle(stdErrClear);

        // model-to-gui links
        fwd_startDate = new GLinkerTextComponent(startDate);
        fwd_stopDate = new GLinkerTextComponent(stopDate);
        fwd_exitStatus = new GLinkerTextComponent(exitStatus);
        fwd_stdOut = new GLinkerTextComponent(stdOut);
        fwd_stdErr = new GLinkerTextComponent(stdErr);

        // model
        model = null;
        // With model still null, this runs observed on an event carrying null, which does nothing.
        modelChanged();
    }

    /**
     * Passing null just detaches the current model. In that case the method returns before
     * setEnabled(true), so the panel keeps the disabled state set by detachModel.
     */
    public void attachModel(ExecReportPanelModel model) {
        // Detaching first keeps the panel from staying registered on, or linked to, the previous
        // model when a new one is attached.
        detachModel();

        this.model = model;
        if (this.model == null) {
            return;
        }

        // linkage
        fwd_startDate.attachModel(this.model.getStartDate());
        fwd_stopDate.attachModel(this.model.getStopDate());
        fwd_exitStatus.attachModel(this.model.getExitStatus());
        fwd_stdOut.attachModel(this.model.getStdOut());
        fwd_stdErr.attachModel(this.model.getStdErr());

        // model's first evaluation
        modelChanged();

        // event management
        this.model.addObserver(this);

        setEnabled(true);
    }

    public void detachModel() {
        // Nothing is attached, so there are no links to undo and no observer to remove.
        if (model == null) {
            return;
        }

        // links
        CVS_Gui.detachModel(fwd_startDate, fwd_stopDate, fwd_exitStatus, fwd_stdOut, fwd_stdErr);

        // event management
        model.removeObserver(this);

        // Cleared before modelChanged so the event fired next carries null rather than the model
        // just released.
        model = null;
        modelChanged();

        setEnabled(false);
    }

    protected void modelChanged() {
        // The null source always passes the assertion in observed.
        observed(new GModelChangedEvent(model), null); // null : no source
    }

    public void observed(GModelChangedEvent event, Object source) {
        // Guards against the panel handling an event it sent itself.
        assert source != this : "loop !";

        // Even with a model attached this branch does nothing, so events from the model have no
        // effect on the panel beyond what the linkers show.
        if (model != null) {
            // nothing ... yet ...
        }
    }

    /**
     * Requires an attached model; called with model null it throws a NullPointerException.
     */
    protected void actionClearStdOut() {
        model.clearStdOut();
    }

    protected void actionClearStdErr() {
        model.clearStdErr();
    }
}
