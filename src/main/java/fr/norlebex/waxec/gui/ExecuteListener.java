package fr.norlebex.waxec.gui;

import fr.norlebex.waxec.exec.Configuration;

import java.io.File;
import java.util.EventListener;

/**
 * Told when a configuration is to be run; the file is null when the configuration has no file or
 * was edited since it was loaded.
 */
public interface ExecuteListener extends EventListener
{
  /**
   * In MainFrame, the file only gives the tab title; conf holds all that is run.
   */
  void execute(Configuration conf, File file);
}
