package fr.norlebex.lib.sil.file;

import fr.norlebex.lib.sil.CVS_String;

import java.io.File;

/* ---------------------------------------------------------------------- */
/** This file locator has a root and finds resouces in sub-directories or files below that
 *  given root. */
public class SubFileLocator
{
   // ---------------------------------------------------------------------
   protected File root;
   public File getRoot() { return this.root; }
   public void setRoot( File root )
   {
      // A null root becomes the current directory, which names are resolved against.
      this.root = ( root != null ? root : new File(".") );
   }

   // ---------------------------------------------------------------------
   public SubFileLocator()
   {
      this( (File) null );
   }

   // ---------------------------------------------------------------------
   public SubFileLocator( File root )
   {
      setRoot(root);
   }

   // ---------------------------------------------------------------------
   public SubFileLocator( String root )
   {
      setRoot(root);
   }

   // ---------------------------------------------------------------------
   public void setRoot( String rootName )
   {
      // A null or empty name gives the same current-directory root as a null File.
      File root = ( CVS_String.isNullOrEmpty(rootName) ? null : new File(rootName) );

      setRoot( root );
   }

   // ---------------------------------------------------------------------
   public File cptFileLocation( String resourceName )
   {
      // The resource name is taken relative to the root.
      return new File( root, resourceName );
   }

   // ---------------------------------------------------------------------
   public File cptFileLocation( File resourceFile )
   {
      // Only the resource's path text is used and appended to the root.
      return new File( root, resourceFile.getPath() );
   }
}
