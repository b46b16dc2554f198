package fr.norlebex.lib.sil.file;

import static java.nio.file.StandardWatchEventKinds.ENTRY_CREATE;
import static java.nio.file.StandardWatchEventKinds.ENTRY_MODIFY;
import static java.nio.file.StandardWatchEventKinds.OVERFLOW;

import fr.norlebex.lib.sil.DebugBox;
import fr.norlebex.lib.sil.thread.PeriodicThreadBase;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.nio.file.WatchEvent;
import java.nio.file.WatchKey;
import java.nio.file.WatchService;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.function.Consumer;
import java.util.stream.Stream;

/* ---------------------------------------------------------------------- */
/** Thread watching a directory as its IWatchConf tells: every period, each
 *  file created or modified that the conf accepts is given once to the
 *  listener, on this thread. Ends on interrupt. */
public class WatchThread
   extends PeriodicThreadBase
{
   // ---------------------------------------------------------------------
   protected WatchService service;
   /**
    * One conf per registered directory, found by the key an event comes with. Filled by the
    * constructor before start, then by run only.
    */
   protected HashMap<WatchKey, IWatchConf> confs;
   protected Consumer<Path> listener;

   // ---------------------------------------------------------------------
   /** The directory is registered here, so one that cannot be watched
    *  throws before the thread starts. */
   public WatchThread( IWatchConf conf, Consumer<Path> listener,
         int sleepDelayMs )
      throws IOException
   {
      super( sleepDelayMs );

      DebugBox.predicateNotNull( conf );
      DebugBox.predicateNotNull( listener );

      this.listener = listener;
      this.confs = new HashMap<>();
      // Made from the watched path's own file system, as Path.register requires.
      this.service = conf.getPath().getFileSystem().newWatchService();
      try
      {
         register( conf );
      }
      catch ( IOException e )
      {
         // Closed before rethrowing, as run, which would close it, never starts.
         service.close();
         throw e;
      }
      // A daemon, so a watch never interrupted does not keep the program alive.
      setDaemon( true );
   }

   // ---------------------------------------------------------------------
   /** Watches the conf's directory, and in recursive mode its
    *  sub-directories with their child confs. */
   protected void register( IWatchConf conf )
      throws IOException
   {
      // Deletions are not asked for; OVERFLOW may come anyway.
      WatchKey key = conf.getPath().register( service, ENTRY_CREATE, ENTRY_MODIFY );
      confs.put( key, conf );

      if ( !conf.isRecursiveMode() )
         return;

      // An IOException here, such as a sub-directory gone meanwhile, leaves the constructor or
      // reaches registerChild.
      try ( Stream<Path> children = Files.list( conf.getPath() ) )
      {
         for ( Path child : (Iterable<Path>) children::iterator )
         {
            // Links are not followed, so a linked directory is neither walked nor watched.
            if ( Files.isDirectory( child, LinkOption.NOFOLLOW_LINKS ) )
               register( conf.createChildConf( child ) );
         }
      }
   }

   // ---------------------------------------------------------------------
   /** A new sub-directory that cannot be watched (e.g. already gone) does
    *  not end the watch. */
   protected void registerChild( IWatchConf conf, Path child )
   {
      try
      {
         register( conf.createChildConf( child ) );
      }
      catch ( IOException e )
      {
         unhandledException( e );
      }
   }

   // ---------------------------------------------------------------------
   @Override
   public void run()
   {
      try
      {
         while ( true )
         {
            timer.start();

            // A file written during a period gives several events; it is
            // handed on once.
            LinkedHashSet<Path> changed = new LinkedHashSet<>();
            WatchKey key;
            // poll does not wait: every key signalled by now is drained, then the thread sleeps
            // instead of blocking.
            while ( (key = service.poll()) != null )
            {
               IWatchConf conf = confs.get( key );
               for ( WatchEvent<?> event : key.pollEvents() )
               {
                  // OVERFLOW means events were lost; it carries no path.
                  if ( event.kind() == OVERFLOW )
                     continue;

                  // The full path, built from the path the conf was made with,
                  // as its patterns are.
                  Path child = conf.getPath().resolve( (Path) event.context() );

                  // A new sub-directory is registered, never handed to the listener, whatever the
                  // conf accepts.
                  if ( conf.isRecursiveMode() && (event.kind() == ENTRY_CREATE)
                        && Files.isDirectory( child, LinkOption.NOFOLLOW_LINKS ) )
                     registerChild( conf, child );
                  else if ( conf.accept( child ) )
                     changed.add( child );
               }
               // A key that is no longer valid (its directory is gone) is dropped.
               if ( !key.reset() )
                  confs.remove( key );
            }

            // Called only after all keys are drained, in the order the paths first changed.
            for ( Path child : changed )
               listener.accept( child );

            timer.sleepIfNeeded();
         }
      }
      catch ( InterruptedException e )
      {
         // The end asked by interrupt.
      }
      catch ( Exception e )
      {
         // Any other failure ends the watch; the service is still closed below.
         unhandledException( e );
      }
      finally
      {
         try
         {
            service.close();
         }
         catch ( IOException e )
         {
            unhandledException( e );
         }
      }
   }
}
