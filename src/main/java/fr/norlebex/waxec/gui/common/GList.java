package fr.norlebex.waxec.gui.common;

import fr.norlebex.lib.sil.gui.cpt.ActionList;
import fr.norlebex.lib.sil.gui.crt.IGListModel;
import fr.norlebex.lib.sil.gui.crt.IViewForModel;

import javax.swing.DefaultListModel;

/**
 * ActionList showing the items of an IGListModel; empty and disabled while no model is attached.
 */
public class GList<I, M extends IGListModel<I>> extends ActionList<I> implements IViewForModel<M>
{
  private static final long serialVersionUID = -2170370452470734093L;

  protected M model;

  public GList()
  {
    model = null;
    setEnabled(false);
  }

  @Override
  public void attachModel(M model)
  {
    // Detaching first drops the previous model; attaching null leaves the list empty and disabled.
    detachModel();

    this.model = model;
    if (this.model == null) return;

    // The JList follows the items through the ListModel events.
    setModel(this.model);
    setEnabled(true);
  }

  @Override
  public void detachModel()
  {
    if (model == null) return;

    // An empty model replaces the detached one, so the list shows nothing and no longer follows
    // it.
    setModel(new DefaultListModel<I>());
    model = null;
    setEnabled(false);
  }
}
