package fr.norlebex.lib.sil.file;

import fr.norlebex.lib.sil.CVS_Collection;
import fr.norlebex.lib.sil.DebugBox;

import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/* ---------------------------------------------------------------------- */
/** Extends the file watch context with file filtering based on
 * file-matching patterns. */
public class FileWatchConf
   extends WatchConf
{
   // ---------------------------------------------------------------------
   protected ArrayList<Pattern> patterns;

   // ---------------------------------------------------------------------
   /** Creates a new file watch conf instance.
    * By default, this version matches all files. If restricted
    *  filtering is used, use the constructor with patterns instead. */
   public FileWatchConf( Path path, boolean recursiveMode )
   {
      super( path, recursiveMode );
      this.patterns = new ArrayList<>();
   }

   // ---------------------------------------------------------------------
   /** Creates a new file watch conf instance.
    * A list of file-matching patterns can be registered to filter the
    *  file names. The following substitutions are performed:
    * <li>. is replaced with \.
    * <li>* is replaced with .*
    */
   public FileWatchConf( Path path, boolean recursiveMode,
         Iterable<String> filters )
   {
      super( path, recursiveMode );

      DebugBox.predicateNotNull( filters );

      // Each pattern is anchored under the watched directory path, with a separator added, quoted
      // so that it matches literally.
      String pfx = CVS_File.ensureSeparator( path.toString() );
      pfx = Pattern.quote( pfx );

      this.patterns = new ArrayList<>();
      for ( String file : filters )
      {
         // Escape the dots so that they match literally in the regex
         String rpl = Matcher.quoteReplacement( "\\." );
         file = file.replaceAll( "\\.", rpl );

         String ndl = "\\*";
         rpl = Matcher.quoteReplacement( ".*" );
         file = file.replaceAll( ndl, rpl );

         // The trailing $ together with matches() forces the whole path to match.
         file = pfx + file + "$";

         // Matching ignores case, so "*.TXT" also accepts "a.txt".
         Pattern pattern = Pattern.compile( file, Pattern.CASE_INSENSITIVE );
         patterns.add( pattern );
      }
   }

   // ---------------------------------------------------------------------
   @Override
   public boolean accept( Path child )
   {
      // Directories are never accepted, whatever the patterns are.
      if ( Files.isDirectory( child, LinkOption.NOFOLLOW_LINKS ) )
         return false;

      // Without patterns every file is accepted.
      if ( patterns.isEmpty() )
         return true;

      String fileName = child.toString();

      for ( Pattern pat : patterns )
      {
         if ( pat.matcher(fileName).matches() )
            return true;
      }

      return false;
   }

   // ---------------------------------------------------------------------
   @Override
   public IWatchConf createChildConf( Path childPath )
   {
      // The child keeps the parent's patterns, which still carry the parent directory as their
      // prefix.
      FileWatchConf copy = new FileWatchConf( childPath, this.recursiveMode );

      CVS_Collection.addAll( copy.patterns, this.patterns );

      return copy;
   }

}
