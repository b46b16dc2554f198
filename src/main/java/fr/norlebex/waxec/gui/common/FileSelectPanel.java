/*
 * Pairs a path field with a browse button for a FileSelectPanelModel: two linkers carry the
 * model's text and valid state to the field. Without a model the panel stays disabled. Browsing
 * opens a file chooser in the model's mode and writes the chosen path back to the model.
 */
package fr.norlebex.waxec.gui.common;

import fr.norlebex.lib.sil.gui.CVS_Gui;
import fr.norlebex.lib.sil.gui.CVS_Layout;
import fr.norlebex.lib.sil.gui.CVS_Swing;
import fr.norlebex.lib.sil.gui.cpt.ValidTextField;
import fr.norlebex.lib.sil.gui.crt.IViewForModel;
import fr.norlebex.lib.sil.gui.link.GLinkerTextComponent;
import fr.norlebex.lib.sil.gui.link.GLinkerValidComponent;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JPanel;

/**
 * A path field showing its valid state, and a button that picks the path with a file chooser in
 * the model's mode.
 */
public class FileSelectPanel extends JPanel implements IViewForModel<FileSelectPanelModel>
{
  private static final long serialVersionUID = -3519864286440263275L;
  // ========================================================================
  // Attributes
  // ========================================================================
  protected ValidTextField path;
  protected JButton browse;

  /**
   * Made once and attached to each new model; fwd_valid shows the model's valid state on the
   * field.
   */
  protected GLinkerTextComponent fwd_path;
  protected GLinkerValidComponent fwd_valid;

  protected FileSelectPanelModel model;

  // ========================================================================
  // Constructors
  // ========================================================================
  public FileSelectPanel()
  {
    setLayout(new GridBagLayout());
    CVS_Swing.setTransparentBK(this);

    path = new ValidTextField();
    add(path, CVS_Layout.createGBC(0, 0, 1, 1, 1.0, 0.0, new Insets(0, 0, 0, 0)));

    browse = new JButton("...");
    add(browse, CVS_Layout.createGBC(1, 0, 1, 1, 0.0, 0.0, new Insets(0, 2, 0, 0)));
    browse.addActionListener(e -> browse());

    fwd_path = new GLinkerTextComponent(path);
    fwd_valid = new GLinkerValidComponent(path);

    model = null;
    setEnabled(false);
  }

  @Override
  public void attachModel(FileSelectPanelModel model)
  {
    // Detaching first lets one model replace another; a null model leaves the panel detached and
    // disabled.
    detachModel();

    this.model = model;
    if (this.model == null) return;

    fwd_path.attachModel(this.model);
    fwd_valid.attachModel(this.model);

    setEnabled(true);
  }

  @Override
  public void detachModel()
  {
    if (model == null) return;

    CVS_Gui.detachModel(fwd_path, fwd_valid);
    model = null;

    setEnabled(false);
  }

  // ========================================================================
  // Getter/Setter
  // ========================================================================
  @Override
  public void setEnabled(boolean enabled)
  {
    // Nothing can be edited without a model.
    enabled = enabled && (model != null);
    // The children are set too, since disabling a JPanel alone leaves its field and button usable.
    super.setEnabled(enabled);
    CVS_Swing.setEnabled(enabled, path, browse);
  }

  // ========================================================================
  // Functions
  // ========================================================================
  /**
   * Starts from the current path; the chosen one replaces the model's text.
   */
  protected void browse()
  {
    JFileChooser fc = new JFileChooser();
    // The button only fires while enabled, which needs a model, so model is set here.
    CVS_Swing.setMode(fc, model.getMode());
    File file = model.getFile();
    if (file != null)
    {
      // Made absolute so a relative entry still opens the chooser at that file.
      fc.setSelectedFile(file.getAbsoluteFile());
    }

    // Cancelling or closing the dialog leaves the text unchanged.
    if (fc.showOpenDialog(this) != JFileChooser.APPROVE_OPTION) return;

    model.setText(fc.getSelectedFile().getPath());
    // Observers are told after the text is set, so the linked field shows the chosen path.
    model.fireModelChanged(this);
  }
}
