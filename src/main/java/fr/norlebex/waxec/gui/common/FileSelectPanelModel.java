package fr.norlebex.waxec.gui.common;

import fr.norlebex.lib.sil.DebugBox;
import fr.norlebex.lib.sil.file.SubFileLocator;
import fr.norlebex.lib.sil.gui.ESelectFileMode;
import fr.norlebex.lib.sil.gui.EValidState;
import fr.norlebex.lib.sil.gui.crt.IGValidStateModel;
import fr.norlebex.lib.sil.gui.model.GTextModel;

import java.io.File;

/**
 * Path text whose valid state tells whether it names what the mode selects; compared on the text.
 */
public class FileSelectPanelModel extends GTextModel implements IGValidStateModel
{
  // ========================================================================
  // Attributes
  // ========================================================================
  protected final ESelectFileMode mode;

  // ========================================================================
  // Constructors
  // ========================================================================
  public FileSelectPanelModel(ESelectFileMode mode)
  {
    DebugBox.predicateNotNull(mode);
    this.mode = mode;
  }

  // ========================================================================
  // Getters
  // ========================================================================
  public ESelectFileMode getMode()
  {
    return mode;
  }

  /**
   * The path as typed, or null when empty.
   */
  public File getFile()
  {
    // A relative path stays relative; the File checks resolve it against the working directory.
    return isTextNullOrEmpty() ? null : new File(text);
  }

  /**
   * VALID when the path is an existing file or folder as the mode asks (FILES_IN_PATHS_ONLY also
   * takes a bare name found in a PATH folder), ERROR otherwise or when empty.
   */
  @Override
  public EValidState getValidState()
  {
    File file = getFile();
    // An empty path is always invalid, whatever the mode.
    if (file == null) return EValidState.ERROR;

    boolean valid;
    switch (mode)
    {
      case FILE_AND_DIRECTORY: valid = file.exists(); break;
      case FILES_ONLY: valid = file.isFile(); break;
      case DIRECTORIES_ONLY: valid = file.isDirectory(); break;
      // The path as given is tried first; only a bare name is then searched in the PATH folders.
      case FILES_IN_PATHS_ONLY: valid = file.isFile() || isInPaths(file); break;
      default:
        // An unknown mode is reported and counts as invalid.
        DebugBox.unhandledEnum(mode);
        valid = false;
    }
    return valid ? EValidState.VALID : EValidState.ERROR;
  }

  /**
   * A bare name (no folder part) found as a file in one of the PATH folders.
   */
  protected static boolean isInPaths(File file)
  {
    String path = System.getenv("PATH");
    // A name with a folder part, e.g. "bin/tool", is never searched; without a PATH variable
    // nothing is found.
    if (file.getParent() != null || path == null) return false;

    // PATH entries are split on the platform separator, ':' or ';'.
    for (String dir : path.split(File.pathSeparator))
    {
      if (new SubFileLocator(dir).cptFileLocation(file).isFile()) return true;
    }
    return false;
  }
}
