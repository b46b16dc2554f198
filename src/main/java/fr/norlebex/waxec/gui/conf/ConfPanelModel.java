/*
 * Holds the editable state of one configuration as seven child models, all registered with the
 * parent model. setFrom loads a Configuration and joins its list fields into newline-separated
 * text. exportTo writes the state back and splits that text on newlines. checkModel reports the
 * first field that is not valid, while set and isDifferent copy and compare another instance field
 * by field.
 */
package fr.norlebex.waxec.gui.conf;

import fr.norlebex.lib.sil.CVS_Collection;
import fr.norlebex.lib.sil.CVS_String;
import fr.norlebex.lib.sil.DebugBox;
import fr.norlebex.lib.sil.gui.ESelectFileMode;
import fr.norlebex.lib.sil.gui.EValidState;
import fr.norlebex.lib.sil.gui.crt.AGModel;
import fr.norlebex.lib.sil.gui.crt.AGParentModel;
import fr.norlebex.lib.sil.gui.model.GBooleanModel;
import fr.norlebex.lib.sil.gui.model.GTextModel;
import fr.norlebex.waxec.exec.Configuration;
import fr.norlebex.waxec.gui.common.FileSelectPanelModel;

public class ConfPanelModel extends AGParentModel
{
  // ========================================================================
  // Attributes
  // ========================================================================
  protected GTextModel description; // as a string

  protected FileSelectPanelModel exec;
  /**
   * Stored as one text with one parameter per line; setFrom and exportTo convert between that text
   * and the configuration's list.
   */
  protected GTextModel params; // as a list of strings

  protected FileSelectPanelModel workDir;

  protected GBooleanModel watchOn; // whether watch the folder
  protected FileSelectPanelModel watchDir; // the folder to watch
  protected GTextModel watchList; // what to watch in the folder (file list)

  // ========================================================================
  // Getters
  // ========================================================================
  public GTextModel getDescription()
  {
    return description;
  }

  public FileSelectPanelModel getExec()
  {
    return exec;
  }

  public GTextModel getParams()
  {
    return params;
  }

  public FileSelectPanelModel getWorkDir()
  {
    return workDir;
  }

  public GBooleanModel getWatchOn()
  {
    return watchOn;
  }

  public FileSelectPanelModel getWatchDir()
  {
    return watchDir;
  }

  public GTextModel getWatchList()
  {
    return watchList;
  }

  // ========================================================================
  // Constructors
  // ========================================================================
  public ConfPanelModel()
  {
    description = new GTextModel();
    exec = new FileSelectPanelModel(ESelectFileMode.FILES_IN_PATHS_ONLY);
    params = new GTextModel();
    workDir = new FileSelectPanelModel(ESelectFileMode.DIRECTORIES_ONLY);
    watchOn = new GBooleanModel();
    watchDir = new FileSelectPanelModel(ESelectFileMode.DIRECTORIES_ONLY);
    watchList = new GTextModel();

    addChilds(description, exec, params, workDir, watchOn, watchDir, watchList);
  }

  // ========================================================================
  // Functions
  // ========================================================================
  public EValidState checkModel()
  {
    // Checks the fields in a fixed order and returns the first state that is not VALID:
    // executable, working directory, then, only with watch mode on, the watch directory and a
    // non-empty watch list. With watch mode off, the result is the working directory's VALID.
    EValidState state = exec.getValidState();
    if (state != EValidState.VALID) return state;

    state = workDir.getValidState();
    if (state != EValidState.VALID) return state;

    if (watchOn.isOn())
    {
      state = watchDir.getValidState();
      if (state != EValidState.VALID) return state;

      if (watchList.isTextNullOrEmpty())
      {
        // Example: watch mode on, a valid watch directory and an empty list give ERROR, while a
        // non-empty list keeps VALID.
        state = EValidState.ERROR;
      }
    }

    return state;
  }

  public boolean isDifferent(ConfPanelModel original)
  {
    // A null original counts as a change; otherwise the OR chain stops at the first child that
    // differs.
    if (original == null) return true;

    return AGModel.isDifferent(description, original.description)
        || AGModel.isDifferent(exec, original.exec) || AGModel.isDifferent(params, original.params)
        || AGModel.isDifferent(workDir, original.workDir)
        || AGModel.isDifferent(watchOn, original.watchOn)
        || AGModel.isDifferent(watchDir, original.watchDir)
        || AGModel.isDifferent(watchList, original.watchList);
  }

  public void set(ConfPanelModel toCopy)
  {
    // toCopy must not be null; each child is copied from the matching child of toCopy.
    DebugBox.predicateNotNull(toCopy);
    description.set(toCopy.description);
    exec.set(toCopy.exec);
    params.set(toCopy.params);
    workDir.set(toCopy.workDir);
    watchOn.set(toCopy.watchOn);
    watchDir.set(toCopy.watchDir);
    watchList.set(toCopy.watchList);
  }

  public void setFrom(Configuration toCopy, Object source)
  {
    DebugBox.predicateNotNull(toCopy);
    description.setText(toCopy.getDescription());
    exec.setText(toCopy.getExec());

    // List fields become one entry per line: the parameters -v and in.txt give the text -v, a
    // newline, then in.txt.
    String text = String.join("\n", toCopy.getParams());
    this.params.setText(text);
    workDir.setText(toCopy.getWorkDir());

    watchOn.setOn(toCopy.isWatch());
    watchDir.setText(toCopy.getWatchDir());

    text = String.join("\n", toCopy.getWatchFiles());
    watchList.setText(text);

    // One notification covers all the children, sent after every field is set, and it carries the
    // caller's source.
    fireChildrenChanged(source);
  }

  public void exportTo(Configuration toSet)
  {
    DebugBox.predicateNotNull(toSet);

    toSet.setDescription(description.getText());

    toSet.setExec(exec.getText());
    // Splits on runs of newlines, so blank lines between entries are dropped: a, an empty line,
    // then b gives the two parameters a and b. The configuration's own collection is passed in to
    // be refilled; no setter is called.
    Iterable<String> its = CVS_String.split(params.getText(), "\\n+");
    CVS_Collection.replaceAll(toSet.getParams(), its);

    toSet.setWorkDir(workDir.getText());

    toSet.setWatch(watchOn.isOn());
    toSet.setWatchDir(watchDir.getText());

    // Watched files split only on newlines, as the parameters, so a name with a space stays whole.
    its = CVS_String.split(watchList.getText(), "\\n+");
    CVS_Collection.replaceAll(toSet.getWatchFiles(), its);
  }
}
