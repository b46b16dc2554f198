/*
 * A Swing panel with a configuration-directory picker above a single-selection list of names,
 * bound to a ListConfPanelModel. attachModel connects the picker to the model's directory and the
 * list to its name list, and detachModel releases both. The setEnabled override passes the enabled
 * state on to both components. Callers register selection and item-action listeners through the
 * panel, and getSelectedFile joins the model's directory with the selected name to make a File.
 */
package fr.norlebex.waxec.gui.conf;

import fr.norlebex.lib.sil.gui.CVS_Gui;
import fr.norlebex.lib.sil.gui.CVS_Layout;
import fr.norlebex.lib.sil.gui.CVS_Swing;
import fr.norlebex.lib.sil.gui.cpt.ActionOnItemListener;
import fr.norlebex.lib.sil.gui.crt.GModelChangedEvent;
import fr.norlebex.lib.sil.gui.crt.IViewForModel;
import fr.norlebex.lib.sil.gui.model.GListModel;
import fr.norlebex.lib.sil.patterns.IObserver;
import fr.norlebex.waxec.Colors;
import fr.norlebex.waxec.gui.common.FileSelectPanel;
import fr.norlebex.waxec.gui.common.GList;
import fr.norlebex.waxec.gui.common.GuiLinkers;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.io.File;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionListener;

public class ListConfPanel extends JPanel implements IViewForModel<ListConfPanelModel>, IObserver<GModelChangedEvent>
{
  private static final long serialVersionUID = 2867339178000982011L;
  // ========================================================================
  // Attributes
  // ========================================================================
  protected GridBagLayout layout = new GridBagLayout();

  protected JLabel confDirLbl;
  protected FileSelectPanel confDir;

  /**
   * Holds the names shown; getSelectedFile treats each one as a name inside the configuration
   * directory.
   */
  protected GList<String, GListModel<String>> list;

  protected GuiLinkers guiLinkers;

  protected ListConfPanelModel model;

  // ========================================================================
  // Constructors
  // ========================================================================
  public ListConfPanel()
  {
    setLayout(layout);
    setBackground(Colors.LIST_PANEL_BK_COLOR);

    int y = 0;
    // The single builder puts the picker on row 0 and the list on row 1, returning 2.
    y = createList(y);

    guiLinkers = new GuiLinkers();
    // Only the directory label is registered with the linkers.
    guiLinkers.linkTitle(confDirLbl);

    model = null;
    modelChanged();
  }

  protected int createList(int y)
  {
    confDirLbl = new JLabel("ListConfPanel.confDir");
    GridBagConstraints c = CVS_Layout.createGBC(0, y, 1, 1);
    add(confDirLbl, c);

    confDir = new FileSelectPanel();
    c = CVS_Layout.createGBC(1, y, 2, 1, 1.0, 0.0);
    add(confDir, c);

    y++;
    list = new GList<>();
    // Single selection makes getSelectedValue stand for one name, which getSelectedFile relies on.
    list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    list.setLayoutOrientation(JList.VERTICAL);
    c = CVS_Layout.createGBC(0, y, 3, 1, 1.0, 1.0);
    c.fill = GridBagConstraints.BOTH;
    add(list, c);

    y++;
    return y;
  }

  @Override
  public void attachModel(ListConfPanelModel model)
  {
    // Releases any previous model first; a null model then leaves the panel detached.
    detachModel();

    this.model = model;
    if (this.model == null) return;

    this.confDir.attachModel(this.model.getConfDir());
    this.list.attachModel(this.model.getDirList());

    modelChanged();
    this.model.addObserver(this);

    this.setEnabled(true);
  }

  @Override
  public void detachModel()
  {
    if (model == null) return;

    CVS_Gui.detachModel(list, confDir);
    model.removeObserver(this);
    model = null;
    modelChanged();

    // Through the setEnabled override below, this also disables the picker and the list.
    setEnabled(false);
  }

  protected void modelChanged()
  {
    observed(new GModelChangedEvent(this.model), null);
  }

  @Override
  public void observed(GModelChangedEvent event, Object source)
  {
    assert source != this : "loop !";

    if (model != null)
    {

    }
  }

  // ========================================================================
  // Getter/Setter
  // ========================================================================
  @Override
  public void setEnabled(boolean enabled)
  {
    super.setEnabled(enabled);

    // Needed because disabling a JPanel alone leaves its child components enabled.
    CVS_Swing.setEnabled(enabled, confDir, list);
  }

  public void addSelectionListener(ListSelectionListener listener)
  {
    // Listeners are added to the list itself, so they receive the list's own events.
    list.addListSelectionListener(listener);
  }

  public void removeSelectionListener(ListSelectionListener listener)
  {
    list.removeListSelectionListener(listener);
  }

  public void addActionOnItemListener(ActionOnItemListener listener)
  {
    list.addActionOnItemListener(listener);
  }

  public void removeActionOnItemListener(ActionOnItemListener listener)
  {
    list.removeActionOnItemListener(listener);
  }

  // ========================================================================
  // Functions
  // ========================================================================
  public File getSelectedFile()
  {
    // Needs an attached model, since the model is read without a null check; a null directory or
    // an empty selection gives null.
    File dir = model.getConfDir().getFile();
    if (dir == null) return null;

    String name = list.getSelectedValue();
    // Example: directory conf with name a selected gives the file a inside conf.
    return (name != null ? new File(dir, name) : null);
  }
}
