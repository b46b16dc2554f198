/*
 * Describes a watched path: whether subdirectories are followed, which child paths are accepted,
 * and how a child's configuration is derived.
 */
package fr.norlebex.lib.sil.file;

import java.nio.file.Path;

/* ---------------------------------------------------------------------- */
public interface IWatchConf
{
   public abstract Path getPath();

   public abstract boolean isRecursiveMode();

   public abstract boolean accept( Path child );

   public abstract IWatchConf createChildConf( Path childPath );
}
