/*
 * Shows a read-only text area that fills the panel and mirrors a log text model through a
 * GLinkerTextComponent. attachModel detaches any previous model, binds the linker to the new
 * model's log and registers as an observer. detachModel undoes these steps in reverse and disables
 * the panel.
 */
package fr.norlebex.waxec.gui.exec;

import fr.norlebex.lib.sil.gui.CVS_Gui;
import fr.norlebex.lib.sil.gui.CVS_Layout;
import fr.norlebex.lib.sil.gui.crt.GModelChangedEvent;
import fr.norlebex.lib.sil.gui.crt.IViewForModel;
import fr.norlebex.lib.sil.gui.link.GLinkerTextComponent;
import fr.norlebex.lib.sil.patterns.IObserver;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JPanel;
import javax.swing.JTextArea;

public class ExecListPanel extends JPanel implements
	IViewForModel<ExecListPanelModel>, IObserver<GModelChangedEvent> {
    private static final long serialVersionUID = 8609756191408743730L;

    protected GridBagLayout layout = new GridBagLayout();
    protected JTextArea log;

    protected GLinkerTextComponent fwd_log;

    public ExecListPanel() {
	super();
	setLayout(layout);
	// The background is blue with alpha 128 out of 255, so it is half transparent.
	setBackground(new Color(0, 0, 255, 128));

	int y = 0;

	log = new JTextArea();
	GridBagConstraints c = CVS_Layout.createGBC(0, y, 1, 1);
	c.fill = GridBagConstraints.BOTH;
	c.weightx = 1.0;
	c.weighty = 1.0;
	add(log, c);
	// The text area is output only; its content comes from the linked log model.
	log.setEditable(false);

	fwd_log = new GLinkerTextComponent(log);

	// Starts detached. The field is already null, and modelChanged runs the no-model branch of
	// observed.
	model = null;
	modelChanged();
    }

    protected ExecListPanelModel model;

    public void attachModel(ExecListPanelModel model) {
	detachModel();

	this.model = model;

	if (this.model == null) {
	    return;
	}

	// The linker is bound before the observer is added, so the log shows the model's current text
	// straight away.
	fwd_log.attachModel(this.model.getLog());

	modelChanged();

	this.model.addObserver(this);

	setEnabled(true);
    }

    public void detachModel() {
	if (model == null) {
	    return;
	}

	CVS_Gui.detachModel(fwd_log);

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
	} else {
	}
    }

}
