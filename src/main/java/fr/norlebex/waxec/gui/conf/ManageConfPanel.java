/*
 * Shows a list of configuration files next to an editor for one configuration, with Save As, Save
 * and Execute buttons under the editor, all backed by a ManageConfPanelModel. Selecting a list
 * entry loads that file into the model's edited configuration, or a blank configuration when
 * nothing is selected. An item action runs that file directly once it passes validation. Each
 * model change event resets which buttons are enabled, based on validity, the model's changed flag
 * and the current selection. Runs go out through ExecuteListener instances kept in the Swing
 * listenerList, with the configuration and its file, or null for the file when there are unsaved
 * edits.
 */
package fr.norlebex.waxec.gui.conf;

import fr.norlebex.lib.sil.DebugBox;
import fr.norlebex.lib.sil.file.CVS_File;
import fr.norlebex.lib.sil.file.FileExtensions;
import fr.norlebex.lib.sil.gui.CVS_Gui;
import fr.norlebex.lib.sil.gui.CVS_Layout;
import fr.norlebex.lib.sil.gui.CVS_Swing;
import fr.norlebex.lib.sil.gui.EValidState;
import fr.norlebex.lib.sil.gui.cpt.ActionOnItemListener;
import fr.norlebex.lib.sil.gui.crt.GModelChangedEvent;
import fr.norlebex.lib.sil.gui.crt.IViewForModel;
import fr.norlebex.lib.sil.patterns.IObserver;
import fr.norlebex.waxec.Defines;
import fr.norlebex.waxec.exec.Configuration;
import fr.norlebex.waxec.gui.ExecuteListener;
import fr.norlebex.waxec.gui.common.GuiLinkers;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class ManageConfPanel extends JPanel implements
	IViewForModel<ManageConfPanelModel>, IObserver<GModelChangedEvent> {
    private static final long serialVersionUID = 4925405843580366291L;

    protected GridBagLayout layout = new GridBagLayout();

    protected ListConfPanel listPanel;

    protected ConfPanel confPanel;

    protected JButton save;
    protected JButton saveAs;
    protected JButton exec;

    protected GuiLinkers guiLinkers;

    /**
     * Puts the list in column 0 with weightx 1 and the editor in column 1 with weightx 4, so the
     * editor takes most of any extra width. The button row goes underneath.
     */
    public ManageConfPanel() {
	super();
	setLayout(layout);

	int y = 0;

	listPanel = new ListConfPanel();
	GridBagConstraints c = CVS_Layout
		.createGBC(0, y, 1, 1, 1.0, 1.0, new Insets(0, 0, 0, 0));
	c.fill = GridBagConstraints.BOTH;
	add(listPanel, c);

	confPanel = new ConfPanel();
	c = CVS_Layout.createGBC(1, y, 1, 1, 4.0, 1.0, new Insets(0, 4, 0, 0));
	c.fill = GridBagConstraints.BOTH;
	add(confPanel, c);

	y++;

	// This call must come before attachModel at the end, because attaching triggers observed,
	// which calls setEnabled on the buttons created here.
	y = createActions(y);

	listPanel.addSelectionListener(new ListSelectionListener() {
	    public void valueChanged(ListSelectionEvent e) {
		selectConfiguration();
	    }
	});

	listPanel.addActionOnItemListener(new ActionOnItemListener() {
	    public void actionItem(int index) {
		ManageConfPanel.this.actionItem(index);
	    }
	});

	save.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent e) {
		actionSave();
	    }
	});

	saveAs.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent e) {
		actionSaveAs();
	    }
	});

	exec.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent e) {
		actionExecute();
	    }
	});

	guiLinkers = new GuiLinkers();
	guiLinkers.linkTitle(save);
	guiLinkers.linkTitle(saveAs);
	guiLinkers.linkTitle(exec);

	// The field starts out null, so the detachModel call inside attachModel returns at once.
	model = null;
	attachModel(new ManageConfPanelModel());
    }

    /**
     * Adds the three buttons in a transparent panel at column 1 of row y, under the editor. It
     * uses weighty 0, so the row gets no extra height. It returns the next free row: called with
     * 1, it returns 2.
     */
    protected int createActions(int y) {
	save = new JButton("ManageConfPanel.save");
	saveAs = new JButton("ManageConfPanel.saveAs");
	exec = new JButton("ManageConfPanel.execute");

	JPanel pButtons = new JPanel();
	CVS_Swing.setTransparentBK(pButtons);
	pButtons.add(saveAs);
	pButtons.add(save);
	pButtons.add(exec);

	GridBagConstraints c = CVS_Layout.createGBC(1, y, 1, 1, 1.0, 0.0);
	add(pButtons, c);

	y++;

	return y;
    }

    protected ManageConfPanelModel model;

    /**
     * Passing null leaves the panel detached and disabled. The child panels attach to their
     * submodels before modelChanged runs, so the first button refresh reads attached state. The
     * observer is added only after that refresh.
     */
    public void attachModel(ManageConfPanelModel model) {
	detachModel();

	this.model = model;

	if (this.model == null) {
	    return;
	}

	listPanel.attachModel(this.model.getList());
	confPanel.attachModel(this.model.getConf());
	modelChanged();

	this.model.addObserver(this);

	setEnabled(true);
    }

    public void detachModel() {
	if (model == null) {
	    return;
	}

	CVS_Gui.detachModel(listPanel, confPanel);

	model.removeObserver(this);
	model = null;
	// With the model now null, this refresh disables all three buttons.
	modelChanged();

	setEnabled(false);
    }

    protected void modelChanged() {
	observed(new GModelChangedEvent(model), null);
    }

    /**
     * Events forwarded from the list submodel leave the buttons as they are. Every other event
     * recomputes them, including the one built by modelChanged.
     */
    public void observed(GModelChangedEvent event, Object source) {
	assert (source != this) : "loop !";

	if (model != null) {
	    if (event.isForwarder(model.getList())) {
		// nothing
	    } else if (event.isForwarder(model.getConf())) {
		configurationChanged();
	    } else {
		configurationChanged();
	    }
	} else {
	    save.setEnabled(false);
	    saveAs.setEnabled(false);
	    exec.setEnabled(false);
	}
    }

    public void addExecuteListener(ExecuteListener listener) {
	DebugBox.predicateNotNull(listener);
	listenerList.add(ExecuteListener.class, listener);
    }

    public void removeExecuteListener(ExecuteListener listener) {
	DebugBox.predicateNotNull(listener);
	listenerList.remove(ExecuteListener.class, listener);
    }

    /**
     * Worked case: a valid configuration with unsaved edits and no file selected gives exec on,
     * saveAs on and save off.
     */
    protected void configurationChanged() {
	ConfPanelModel conf = model.getConf();
	assert (conf != null) : "bad use";
	boolean b;

	// exec is disable if configuration is not valid
	b = (conf.checkModel() == EValidState.VALID);
	exec.setEnabled(b);

	// saveAs is enable if configuration has changed
	b = model.hasConfigurationChanged();
	saveAs.setEnabled(b);

	// save is enable if a file is selected and config has changed
	b = b && (listPanel.getSelectedFile() != null);
	save.setEnabled(b);
    }

    protected void selectConfiguration() {
	if (model.hasConfigurationChanged()) {
	}

	File file = listPanel.getSelectedFile();
	try {
	    Configuration conf;

	    conf = (file != null) ? Configuration.loadYAML(file)
		    : new Configuration();
	    // setConf also takes a new snapshot, which clears the changed flag. The explicit fire then
	    // makes observers, this panel among them, refresh for the new content.
	    model.setConf(conf, null);
	    model.fireChildrenChanged(null);
	} catch (IllegalArgumentException e) {
	    String msg = String.format("Couldn't load file: %s", e.getMessage());
	    showErrorPopup(msg);
	}
    }

    /**
     * Loads the file named at index from the configuration folder and checks it in a throwaway
     * ConfPanelModel, so the editor's own model is never touched. It notifies the listeners only
     * if the check returns VALID. Load and validation failures each show a popup and run nothing.
     */
    protected void actionItem(int index) {
	assert (model != null && model.getList() != null);
	assert (model.getList().getDirList() != null);
	String filename = model.getList().getDirList().get(index);
	// The list holds bare names: the file is in the configuration folder.
	File file = new File(model.getList().getConfDir().getFile(), filename);

	Configuration conf;
	try {
	    conf = Configuration.loadYAML(file);
	} catch (IllegalArgumentException e) {
	    String msg = String.format("Couldn't load file: %s", e.getMessage());
	    showErrorPopup(msg);
	    return;
	}

	ConfPanelModel test = new ConfPanelModel();
	test.setFrom(conf, null);

	if (test.checkModel() != EValidState.VALID) {
	    String msg = String.format("Configuration error: %s", filename);
	    showErrorPopup(msg);
	    return;
	}

	for (ExecuteListener l : listenerList
		.getListeners(ExecuteListener.class)) {
	    l.execute(conf, file);
	}
    }

    /**
     * A missing selection is turned into the same exception as a failed save, so the user gets one
     * kind of error popup for both.
     */
    protected void actionSave() {
	try {
	    File file = listPanel.getSelectedFile();
	    if (file == null) {
		throw new IllegalArgumentException(
			"Internal error: nothing selected");
	    }
	    saveConfiguration(file);
	} catch (IllegalArgumentException e) {
	    String msg = String.format("Couldn't save file: %s", e.getMessage());
	    showErrorPopup(msg);
	}
    }

    /**
     * The dialog opens in the configuration folder when one is known. Cancelling changes nothing.
     * A name without a recognised configuration extension gets the YAML extension appended.
     */
    protected void actionSaveAs() {
	JFileChooser fc = new JFileChooser();
	fc.setFileSelectionMode(JFileChooser.FILES_ONLY);
	FileExtensions fes = Defines.getConfigExtensions();
	CVS_Gui.addFileFilters(fc, fes);

	ListConfPanelModel listModel = model.getList();
	File dir = listModel.getConfDir().getFile();
	if (dir != null) {
	    fc.setCurrentDirectory(dir);
	}

	int ret = fc.showSaveDialog(this);
	if (ret != JFileChooser.APPROVE_OPTION) {
	    return;
	}
	File file = fc.getSelectedFile();
	if (!fes.hasExtension(file, true)) {
	    file = CVS_File.addExtension(file, Defines.CONFIG_EXTENSION_YAML);
	}

	try {
	    saveConfiguration(file);
	    // The list is refreshed only after a successful save, so the new file shows up among the
	    // entries.
	    listModel.updateFileList();
	} catch (IllegalArgumentException e) {
	    String msg = String.format("Couldn't save file: %s", e.getMessage());
	    showErrorPopup(msg);
	}
    }

    /**
     * Exports the editor state into a new Configuration and writes it as YAML. Only when the write
     * returns does the current state become the snapshot, which clears the changed flag. The fire
     * then disables Save and Save As. If saveYAML throws, the flag stays set.
     */
    protected void saveConfiguration(File file) throws IllegalArgumentException {
	Configuration conf = new Configuration();
	model.getConf().exportTo(conf);

	Configuration.saveYAML(conf, file);
	model.setOriginalAsConf();
	model.fireChildrenChanged(null);
    }

    protected void actionExecute() {
	File file = listPanel.getSelectedFile();
	Configuration conf = new Configuration();
	model.getConf().exportTo(conf);

	// With unsaved edits, the selected file no longer matches what will run, so listeners get null
	// in its place.
	if (model.hasConfigurationChanged()) {
	    file = null;
	}

	fireExecute(conf, file);
    }

    protected void fireExecute(Configuration conf, File file) {
	for (ExecuteListener l : listenerList
		.getListeners(ExecuteListener.class)) {
	    l.execute(conf, file);
	}
    }

    /**
     * Shows the message in an error dialog.
     */
    protected void showErrorPopup(String message) {
	// showMessageDialog is modal, so this blocks until the user dismisses the dialog.
	JOptionPane.showMessageDialog(this, message, Defines.SHORT_TITLE,
		JOptionPane.ERROR_MESSAGE);
    }

}
