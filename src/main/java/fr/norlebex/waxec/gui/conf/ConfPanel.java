/*
 * A Swing form for editing one configuration: description, executable, parameters, working
 * directory, a watch-mode checkbox, a watch directory and a watch list. The constructor builds the
 * rows with createExec and then createWork, passing the row index from one to the next, and then
 * creates the linkers for the text areas and the checkbox. attachModel binds each child of a
 * ConfPanelModel to its editor and registers the panel as an observer, and detachModel undoes
 * this. Each refresh goes through observed, which enables the watch directory and watch list only
 * while watch mode is on.
 */
package fr.norlebex.waxec.gui.conf;

import fr.norlebex.lib.sil.gui.CVS_Gui;
import fr.norlebex.lib.sil.gui.CVS_Layout;
import fr.norlebex.lib.sil.gui.CVS_Swing;
import fr.norlebex.lib.sil.gui.crt.GModelChangedEvent;
import fr.norlebex.lib.sil.gui.crt.IViewForModel;
import fr.norlebex.lib.sil.gui.link.GLinkerCheckBox;
import fr.norlebex.lib.sil.gui.link.GLinkerTextComponent;
import fr.norlebex.lib.sil.patterns.IObserver;
import fr.norlebex.waxec.Colors;
import fr.norlebex.waxec.gui.common.FileSelectPanel;
import fr.norlebex.waxec.gui.common.GuiLinkers;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class ConfPanel extends JPanel implements IViewForModel<ConfPanelModel>, IObserver<GModelChangedEvent>
{
  private static final long serialVersionUID = 2867339178000982011L;
  // ========================================================================
  // Attributes
  // ========================================================================
  protected GridBagLayout layout = new GridBagLayout();

  protected JLabel descLbl;
  protected JTextArea desc;

  protected JLabel execLbl;
  protected FileSelectPanel exec;

  protected JLabel paramsLbl;
  protected JTextArea params;

  protected JLabel workDirLbl;
  protected FileSelectPanel workDir;

  protected JLabel watchOnLbl;
  protected JCheckBox watchOn;
  protected JLabel watchDirLbl;
  protected FileSelectPanel watchDir;
  protected JLabel watchListLbl;
  protected JTextArea watchList;

  /**
   * Linkers for the three text areas and the checkbox; the three FileSelectPanel editors attach to
   * their models directly, so attach and detach must handle both kinds.
   */
  protected GLinkerTextComponent fwd_desc;
  protected GLinkerTextComponent fwd_params;
  protected GLinkerTextComponent fwd_watchList;
  protected GLinkerCheckBox fwd_watchOn;


  /**
   * Every label and the watch checkbox are registered with it in the constructor.
   */
  protected GuiLinkers guiLinkers;

  /**
   * The attached model, or null; while it is null, the watch fields follow the checkbox instead of
   * the model.
   */
  protected ConfPanelModel model;

  // ========================================================================
  // Constructors
  // ========================================================================
  public ConfPanel()
  {
    setLayout(layout);
    setBackground(Colors.CONF_PANEL_BK_COLOR);

    // Row index passed through the builders: createExec fills rows 0 to 3 and returns 4, so
    // createWork starts at row 4 and returns 7.
    int y = 0;
    y = createExec(y);
    y = createWork(y);

    guiLinkers = new GuiLinkers();
    guiLinkers.linkTitle(descLbl);
    guiLinkers.linkTitle(execLbl);
    guiLinkers.linkTitle(paramsLbl);
    guiLinkers.linkTitle(workDirLbl);
    guiLinkers.linkTitle(watchOnLbl);
    guiLinkers.linkTitle(watchOn);
    guiLinkers.linkTitle(watchDirLbl);
    guiLinkers.linkTitle(watchListLbl);
    // Created only after both builders have run, because they wrap the text areas and checkbox
    // that those builders assign; built any earlier, they would receive null.
    fwd_desc = new GLinkerTextComponent(desc);
    fwd_params = new GLinkerTextComponent(params);
    fwd_watchList = new GLinkerTextComponent(watchList);
    fwd_watchOn = new GLinkerCheckBox(watchOn);

    // With no model, the refresh reads the new checkbox, which starts unselected, so the watch
    // directory and watch list start disabled.
    model = null;
    modelChanged();
  }

  /**
   * Adds the description, executable, parameters and working-directory rows at y to y+3 and
   * returns y+4; the text areas sit in scroll panes and fill their cells.
   */
  protected int createExec(int y)
  {
    // add description fields
    descLbl = new JLabel("ConfPanel.description");
    GridBagConstraints c = CVS_Layout.createGBC(0, y, 1, 1);
    add(descLbl, c);

    desc = new JTextArea();
    c = CVS_Layout.createGBC(1, y, 1, 1, 1.0, 1.0);
    c.fill = GridBagConstraints.BOTH;
    JScrollPane sp = new JScrollPane(desc);
    add(sp, c);

    y++;
    execLbl = new JLabel("ConfPanel.exec");
    c = CVS_Layout.createGBC(0, y, 1, 1);
    add(execLbl, c);

    exec = new FileSelectPanel();
    c = CVS_Layout.createGBC(1, y, 1, 1, 1.0, 0.0);
    add(exec, c);

    y++;
    paramsLbl = new JLabel("ConfPanel.params");
    c = CVS_Layout.createGBC(0, y, 1, 1);
    add(paramsLbl, c);

    params = new JTextArea();
    c = CVS_Layout.createGBC(1, y, 1, 1, 1.0, 2.0);
    c.fill = GridBagConstraints.BOTH;
    sp = new JScrollPane(params);
    add(sp, c);

    y++;
    workDirLbl = new JLabel("ConfPanel.workDir");
    c = CVS_Layout.createGBC(0, y, 1, 1);
    add(workDirLbl, c);

    workDir = new FileSelectPanel();
    c = CVS_Layout.createGBC(1, y, 1, 1, 1.0, 0.0);
    add(workDir, c);

    y++;
    return y;
  }

  /**
   * Adds the watch rows: checkbox at y, watch directory at y+1 and watch list at y+2, then returns
   * y+3.
   */
  protected int createWork(int y)
  {

    watchOnLbl = new JLabel("ConfPanel.watchMode");
    GridBagConstraints c = CVS_Layout.createGBC(0, y, 1, 1);
    add(watchOnLbl, c);

    watchOn = new JCheckBox("ConfPanel.watchOn");
    CVS_Swing.setTransparentBK(watchOn);
    c = CVS_Layout.createGBC(1, y, 1, 1);
    add(watchOn, c);

    y++;
    watchDirLbl = new JLabel("ConfPanel.watchDir");
    c = CVS_Layout.createGBC(0, y, 1, 1);
    add(watchDirLbl, c);

    watchDir = new FileSelectPanel();
    c = CVS_Layout.createGBC(1, y, 1, 1, 1.0, 0.0);
    add(watchDir, c);

    y++;
    watchListLbl = new JLabel("ConfPanel.watchedList");
    c = CVS_Layout.createGBC(0, y, 1, 1);
    add(watchListLbl, c);

    watchList = new JTextArea();
    c = CVS_Layout.createGBC(1, y, 1, 1, 1.0, 1.0);
    c.fill = GridBagConstraints.BOTH;
    JScrollPane sp = new JScrollPane(watchList);
    add(sp, c);

    y++;
    return y;
  }

  @Override
  public void attachModel(ConfPanelModel model)
  {
    // Detaching first means a previous model never stays wired when a new one is attached; a null
    // model then leaves the panel detached.
    detachModel();

    this.model = model;
    if (this.model == null) return;

    fwd_desc.attachModel(this.model.getDescription());
    this.exec.attachModel(this.model.getExec());

    fwd_params.attachModel(this.model.getParams());
    this.workDir.attachModel(this.model.getWorkDir());

    fwd_watchOn.attachModel(this.model.getWatchOn());
    this.watchDir.attachModel(this.model.getWatchDir());
    fwd_watchList.attachModel(this.model.getWatchList());

    // Sets the watch field state from the new model before the panel starts observing it, so the
    // editors match the model right away.
    modelChanged();
    this.model.addObserver(this);

    this.setEnabled(true);
  }

  @Override
  public void detachModel()
  {
    if (model == null) return;

    model.removeObserver(this);

    // Releases the four linkers and the three file panels that attachModel bound.
    CVS_Gui.detachModel(fwd_desc, exec, fwd_params, workDir, fwd_watchOn, watchDir, fwd_watchList);
    model = null;
    // With the model now null, this refresh falls back to the checkbox state.
    modelChanged();

    setEnabled(false);
  }

  protected void modelChanged()
  {
    // Goes through observed with a null source, which the loop assertion there accepts.
    observed(new GModelChangedEvent(this.model), null);
  }

  @Override
  public void observed(GModelChangedEvent event, Object source)
  {
    // Only a notification whose source is this panel fails, and only when assertions are enabled.
    assert source != this : "loop !";

    // Reads the model when one is attached, since the checkbox may not be updated yet by its own
    // linker; without a model, reads the checkbox.
    boolean on = watchOn.isSelected();
    if (model != null)
    {
      on = model.getWatchOn().isOn();
    }
    // Example: with watch mode off in the model, both the watch directory picker and the watch
    // list are disabled.
    watchDir.setEnabled(on);
    watchList.setEnabled(on);
  }

}
