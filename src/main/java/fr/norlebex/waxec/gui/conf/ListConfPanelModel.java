package fr.norlebex.waxec.gui.conf;

import fr.norlebex.lib.sil.file.FileExtensions;
import fr.norlebex.lib.sil.gui.ESelectFileMode;
import fr.norlebex.lib.sil.gui.crt.AGParentModel;
import fr.norlebex.lib.sil.gui.crt.GModelChangedEvent;
import fr.norlebex.lib.sil.gui.model.GListModel;
import fr.norlebex.waxec.Defines;
import fr.norlebex.waxec.gui.common.FileSelectPanelModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * The configuration folder and the sorted names of its configuration files; the names are read
 * again whenever the folder changes.
 */
public class ListConfPanelModel extends AGParentModel
{
  // ========================================================================
  // Attributes
  // ========================================================================
  protected FileSelectPanelModel confDir;
  protected GListModel<String> dirList;

  // ========================================================================
  // Getters
  // ========================================================================
  public FileSelectPanelModel getConfDir()
  {
    return confDir;
  }

  public GListModel<String> getDirList()
  {
    return dirList;
  }

  // ========================================================================
  // Constructors
  // ========================================================================
  public ListConfPanelModel()
  {
    // Only folders can be picked here, so confDir.getFile() is a folder or null.
    confDir = new FileSelectPanelModel(ESelectFileMode.DIRECTORIES_ONLY);
    dirList = new GListModel<>();

    addChilds(confDir, dirList);
  }

  // ========================================================================
  // Functions
  // ========================================================================
  @Override
  protected void forwardChildEvent(GModelChangedEvent event, Object source)
  {
    // The list is read again before forwarding, so observers see the new folder's files.
    if (event.getModel() == confDir) updateFileList();
    super.forwardChildEvent(event, source);
  }

  /**
   * Reads the folder's file names with a configuration extension. Names already listed stay in
   * place, so a list selection survives a refresh that keeps its file.
   */
  public void updateFileList()
  {
    ArrayList<String> names = new ArrayList<>();
    File dir = confDir.getFile();
    // listFiles gives null when no folder is set, when the path is not a folder or when it cannot
    // be read; the list then ends empty.
    File[] files = (dir != null) ? dir.listFiles() : null;
    if (files != null)
    {
      FileExtensions exts = Defines.getConfigExtensions();
      for (File file : files)
      {
        if (file.isFile() && exts.hasExtension(file, true)) names.add(file.getName());
      }
    }
    // The merge below needs this order, because listFiles returns names in no set order. compareTo
    // and this sort both use natural String order, so they agree.
    Collections.sort(names);

    // Both lists are sorted: drop the names gone, insert the new ones at their place.
    int i = 0;
    for (String name : names)
    {
      while (i < dirList.size() && dirList.get(i).compareTo(name) < 0) dirList.remove(i);
      if (i == dirList.size() || !dirList.get(i).equals(name)) dirList.add(i, name);
      i++;
    }
    // Listed names after the last file are gone too. Example: with [a, c, d] listed and files b
    // and c, a is dropped, b is inserted, c stays, and d is dropped here.
    if (i < dirList.size()) dirList.removeRange(i, dirList.size() - 1);
  }
}
