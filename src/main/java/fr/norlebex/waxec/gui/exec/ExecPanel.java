/*
 * Lays out a read-only command text area with its label, Start and Stop buttons on the right, a
 * log panel below, and a report panel at the bottom, all bound to an ExecPanelModel. Its command,
 * list and report submodels feed the linker and the two child panels. The buttons follow the
 * model's started flag: only one of them is enabled while a model is attached, and neither is
 * enabled without one.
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

public class ExecPanel extends JPanel implements IViewForModel<ExecPanelModel>,
	IObserver<GModelChangedEvent> {
    private static final long serialVersionUID = 5740899267372274877L;

    protected GridBagLayout layout = new GridBagLayout();
    protected JLabel cmdLbl;
    protected JTextArea cmd;
    protected JButton start;
    protected JButton stop;
    protected ExecListPanel list;
    protected ExecReportPanel report;
    protected GLinkerTextComponent fwd_cmd;
    protected GuiLinkers guiLinkers;

    public ExecPanel() {
	super();
	setLayout(layout);

	int y = 0;

	cmdLbl = new JLabel("ExecPanel.cmd");
	// The label and the command area each span two rows, so Start (row 0, anchored north-east) and
	// Stop (row 1, anchored south-east) stack beside them.
	GridBagConstraints c = CVS_Layout.createGBC(0, y, 1, 2);
	add(cmdLbl, c);

	cmd = new JTextArea();
	c = CVS_Layout.createGBC(1, y, 1, 2);
	c.fill = GridBagConstraints.BOTH;
	c.weightx = 1.0;
	c.weighty = 1.0;
	JScrollPane sp = new JScrollPane(cmd);
	add(sp, c);

	start = new JButton("ExecPanel.start");
	c = CVS_Layout.createGBC(2, y, 1, 1);
	c.anchor = GridBagConstraints.NORTHEAST;
	add(start, c);

	y++;

	stop = new JButton("ExecPanel.stop");
	c = CVS_Layout.createGBC(2, y, 1, 1);
	c.anchor = GridBagConstraints.SOUTHEAST;
	add(stop, c);

	y++;

	list = new ExecListPanel();
	c = CVS_Layout.createGBC(0, y, 3, 1);
	c.weightx = 1.0;
	// The log area gets weighty 2 and the report gets weighty 6, so the report takes three times
	// as much of the extra height.
	c.weighty = 2.0;
	c.fill = GridBagConstraints.BOTH;
	sp = new JScrollPane(list);
	add(sp, c);

	y++;

	report = new ExecReportPanel();
	c = CVS_Layout.createGBC(0, y, 3, 1);
	c.weightx = 1.0;
	c.weighty = 6.0;
	c.fill = GridBagConstraints.BOTH;
	add(report, c);

	// The command text is for display only; the linker fills it from the model.
	cmd.setEditable(false);

	start.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent e) {
		start();
	    }
	});

	stop.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent e) {
		stop();
	    }
	});

	guiLinkers = new GuiLinkers();
	guiLinkers.linkTitle(cmdLbl);
	guiLinkers.linkTitle(start);
	guiLinkers.linkTitle(stop);

	fwd_cmd = new GLinkerTextComponent(cmd);

	// Starts detached, with both buttons disabled by the no-model branch of observed.
	model = null;
	modelChanged();
    }

    protected ExecPanelModel model;

    public void attachModel(ExecPanelModel model) {
	detachModel();

	this.model = model;

	if (this.model == null) {
	    return;
	}

	// All three views are bound before the first refresh and before the observer is added, so the
	// initial button state reflects the attached model.
	fwd_cmd.attachModel(this.model.getCmd());
	list.attachModel(this.model.getList());
	report.attachModel(this.model.getReport());

	modelChanged();

	this.model.addObserver(this);

	setEnabled(true);
    }

    public void detachModel() {
	if (model == null) {
	    return;
	}

	CVS_Gui.detachModel(fwd_cmd, list, report);

	model.removeObserver(this);
	model = null;
	modelChanged();

	setEnabled(false);
    }

    protected void modelChanged() {
	observed(new GModelChangedEvent(model), null);
    }

    public void observed(GModelChangedEvent event, Object source) {
	assert (source != this) : "loop !";

	if (model != null) {
	    // Worked case: while started, Start is disabled and Stop is enabled; once stopped, the
	    // reverse.
	    boolean on = model.getStarted().isOn();
	    start.setEnabled(!on);
	    stop.setEnabled(on);
	} else {
	    start.setEnabled(false);
	    stop.setEnabled(false);
	}
    }

    protected void start() {
	try {
	    model.start();
	} catch (Exception e) {
	}
    }

    protected void stop() {
	model.stop();
    }

}
