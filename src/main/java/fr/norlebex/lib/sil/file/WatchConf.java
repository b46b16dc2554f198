/*
 * Holds the two settings every watch context shares: the watched directory path, which may not be
 * null, and whether sub-directories are watched too. Subclasses supply the rest of IWatchConf,
 * such as accept and createChildConf.
 */
package fr.norlebex.lib.sil.file;

import fr.norlebex.lib.sil.DebugBox;

import java.nio.file.Path;

/* ---------------------------------------------------------------------- */
/** Base of the file watch contexts: the watched path and whether its
 *  sub-directories are watched too. */
public abstract class WatchConf
   implements IWatchConf
{
   // ---------------------------------------------------------------------
   protected Path path;
   protected boolean recursiveMode;

   // ---------------------------------------------------------------------
   public WatchConf( Path path, boolean recursiveMode )
   {
      // A null path fails here, before either field is set.
      DebugBox.predicateNotNull( path );

      this.path = path;
      this.recursiveMode = recursiveMode;
   }

   // ---------------------------------------------------------------------
   @Override
   public Path getPath()
   {
      return path;
   }

   // ---------------------------------------------------------------------
   @Override
   public boolean isRecursiveMode()
   {
      return recursiveMode;
   }
}
