package fr.norlebex.lib.sil.file;

import fr.norlebex.lib.sil.DebugBox;

/* ---------------------------------------------------------------------- */
/** Describes a file extension with a human readable description of the
 * associated file type. */
public class FileExtension
{
   // ---------------------------------------------------------------------
   final protected String extension;
   final protected String description;

   // ---------------------------------------------------------------------
   /** Constructs the file extension information for the given extension and
    *  description. */
   public FileExtension( String ext, String desc )
   {
      DebugBox.predicateNotNull( ext );
      DebugBox.predicateNotNull( desc );

      this.extension = ext;
      this.description = desc;
   }

   // ---------------------------------------------------------------------
   /** Constructs the file extension information for the given extension.
    * A simple description is generated with the extension. */
   public FileExtension( String ext )
   {
      // E.g. "txt" gets the description "txt file".
      this( ext, ext + " file" );
   }

   // ---------------------------------------------------------------------
   public String getExtension()
   {
      return this.extension;
   }

   // ---------------------------------------------------------------------
   public String getDescription()
   {
      return this.description;
   }

   // ---------------------------------------------------------------------
   public boolean isExtension( String ext, boolean ignoreCase )
   {
      DebugBox.predicateNotNull( ext );

      // Matching compares the extension alone, without any dot.
      return ( ignoreCase ? this.extension.equalsIgnoreCase(ext) : this.extension.equals(ext) );
   }

   // ---------------------------------------------------------------------
   public boolean hasExtension( String fileName, boolean ignoreCase )
   {
      DebugBox.predicateNotNull( fileName );

      // Only the part after the last dot is compared, so "x.TXT" matches "txt" when case is
      // ignored.
      String ext = CVS_File.getExtension( fileName );
      return isExtension( ext, ignoreCase );
   }

}
