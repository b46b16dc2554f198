package fr.norlebex.lib.sil.file;

import fr.norlebex.lib.sil.CVS_String;
import fr.norlebex.lib.sil.DebugBox;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/* ---------------------------------------------------------------------- */
public class CVS_File
{
   // =====================================================================
   // Zone: String extensions
   // =====================================================================
   // ---------------------------------------------------------------------
   /** Returns the extension of the given file name (without the dot).
    * Returns an empty string if the file name has no extension. */
   public static String getExtension( String fileName )
   {
      DebugBox.predicateNotNull( fileName );

      // The last dot is used, so "a.tar.gz" gives "gz"; a name ending in a dot gives an empty
      // string.
      int i = fileName.lastIndexOf('.');
      return ( i != -1 ? fileName.substring(i+1) : "" );
   }

   // ---------------------------------------------------------------------
   public static String addExtension( String fileName, String extension )
   {
      DebugBox.predicateNotNull( fileName );

      // A null or empty extension leaves the name unchanged instead of adding a trailing dot.
      return ( CVS_String.isNullOrEmpty(extension) ? fileName : fileName + "." + extension );
   }

   // ---------------------------------------------------------------------
   /** Ensure that a directory name ends with the system-dependent separator. */
   public static String ensureSeparator( String dirName )
   {
      // Adds the separator only when it is absent, so calling this twice gives the same result.
      if ( ! dirName.endsWith(File.separator) )
         dirName += File.separator;

      return dirName;
   }

   // ---------------------------------------------------------------------
   /** Creates a local URL (using the 'file' protocol) for a given physical
    *  file. */
   public static URL createLocalURL( File fileName )
      throws MalformedURLException
   {
      return fileName.toURI().toURL();
   }

   // =====================================================================
   // Zone: File extensions
   // =====================================================================
   // ---------------------------------------------------------------------
   /** Returns the extension of the given file (without the dot).
    * Returns an empty string if the file has no extension. */
   public static String getExtension( File file )
   {
      DebugBox.predicateNotNull( file );

      String fileName = file.getName();
      return getExtension( fileName );
   }

   // ---------------------------------------------------------------------
   /** Returns a new file with a new extension. */
   public static File addExtension( File file, String extension )
   {
      DebugBox.predicateNotNull( file );

      // The new file stays in the same parent directory; only the name changes.
      return new File( file.getParentFile(), addExtension(file.getName(), extension) );
   }

   // ---------------------------------------------------------------------
   /** Deletes the given file, recursively if it is a directory. */
   public static void delete( File file )
   {
      // A plain file or a link is deleted directly, so a link's target is left alone; anything
      // else is treated as a directory.
      if ( file.isFile() || Files.isSymbolicLink(file.toPath()) )
      {
         file.delete();
         return;
      }

      Path dir = Paths.get(file.getAbsolutePath());

      // Children are deleted first, since a directory can only be deleted once it is empty.
      try ( DirectoryStream<Path> ds = Files.newDirectoryStream(dir) )
      {
         for ( Path path : ds )
         {
            File subFile = path.toFile();
            delete( subFile );
         }
      }
      catch ( IOException ioe1 )
      {
      }

      // The directory itself is deleted last, after its contents.
      file.delete();
   }
}
