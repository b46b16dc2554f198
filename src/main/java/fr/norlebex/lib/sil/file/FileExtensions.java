/*
 * Holds an ordered list of known file extensions and tells whether a file name's extension matches
 * any of them. The extension is taken after the last dot of the name, then each registered
 * FileExtension is checked in turn.
 */
package fr.norlebex.lib.sil.file;

import fr.norlebex.lib.sil.DebugBox;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

/* ---------------------------------------------------------------------- */
public class FileExtensions
   implements Iterable<FileExtension>
{
   // ---------------------------------------------------------------------
   protected ArrayList<FileExtension> fileExts;

   // ---------------------------------------------------------------------
   public FileExtensions()
   {
      // The list keeps insertion order and allows duplicates; matching only needs one entry to
      // agree.
      this.fileExts = new ArrayList<>();
   }

   // ---------------------------------------------------------------------
   /** Adds the given file extension to this list. */
   public void addExtension( FileExtension fe )
   {
      DebugBox.predicateNotNull( fe );

      fileExts.add( fe );
   }

   // ---------------------------------------------------------------------
   /** Creates the given file extension in this list. */
   public void addExtension( String ext )
   {
      // The one-argument FileExtension builds its description from the extension text.
      addExtension( new FileExtension(ext) );
   }

   // ---------------------------------------------------------------------
   /** Creates the given file extension in this list. */
   public void addExtension( String ext, String desc )
   {
      addExtension( new FileExtension(ext, desc) );
   }

   // ---------------------------------------------------------------------
   public boolean hasExtension( String fileName, boolean ignoreCase )
   {
      DebugBox.predicateNotNull( fileName );

      // Example: "archive.tar.gz" yields "gz", and a name with no dot yields an empty string,
      // which matches only an extension registered as an empty string.
      String ext = CVS_File.getExtension( fileName );

      for ( FileExtension fe : this.fileExts )
      {
         if ( fe.isExtension(ext, ignoreCase) )
            return true;
      }

      // An empty list always gives false.
      return false;
   }

   // ---------------------------------------------------------------------
   public boolean hasExtension( File file, boolean ignoreCase )
   {
      DebugBox.predicateNotNull( file );

      // Only the last path element is used, so dots in parent directory names never affect the
      // match.
      String fileName = file.getName();
      return hasExtension( fileName, ignoreCase );
   }

   // ---------------------------------------------------------------------
   @Override
   public Iterator<FileExtension> iterator()
   {
      // The iterator walks the live list, so its remove deletes from this collection.
      return fileExts.iterator();
   }
}
