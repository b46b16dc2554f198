package fr.norlebex.lib.sil.file;

import fr.norlebex.lib.sil.DebugBox;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

/* ---------------------------------------------------------------------- */
public class InputStream2String
   implements Closeable
{
   // ---------------------------------------------------------------------
   protected InputStream input;
   protected InputStreamReader reader;
   protected char[] buffer;
   protected StringBuilder sb;

   // ---------------------------------------------------------------------
   public InputStream2String( InputStream input )
      throws UnsupportedEncodingException
   {
      // Defaults to a read buffer of 1024 characters.
      this( input, 1024 );
   }

   // ---------------------------------------------------------------------
   public InputStream2String
   (
      InputStream input, int readBufferSize
   )
      throws UnsupportedEncodingException
   {
      DebugBox.predicateNotNull( input );
      DebugBox.predicate( readBufferSize > 0 );

      this.input = input;
      // The bytes are always decoded as UTF-8.
      this.reader = new InputStreamReader( input, "UTF-8" );
      // Read buffer used for each chunk read from the reader
      this.buffer = new char[readBufferSize];
      // Accumulates the decoded text
      this.sb = new StringBuilder();
   }

   // ---------------------------------------------------------------------
   @Override
   public void close()
      throws IOException
   {
      // Closing twice does nothing the second time; after closing, both read methods throw.
      if ( reader != null )
      {
         reader.close();
         reader = null;
      }

      if ( input != null )
      {
         input = null;
      }
   }

   // ---------------------------------------------------------------------
   /** Reads the currently available contents of the stream. */
   public boolean readAvailable()
      throws IOException
   {
      if ( (input == null) || (reader == null) )
         throw new IOException();
      int effRead = 0;

      // The reader is ready while it holds undecoded bytes or the stream has some available, so
      // the loop stops, without blocking, once nothing more is ready.
      while ( reader.ready() )
      {
         int r = reader.read( buffer );
         // End of stream or an empty read stops the loop.
         if ( r <= 0 )
            break;
         sb.append( buffer, 0, r );
         effRead += r;
      }

      // True only if at least one character was appended by this call.
      return ( effRead > 0 );
   }

   // ---------------------------------------------------------------------
   /** Reads the stream until its end. */
   public boolean readAll()
      throws IOException
   {
      if ( (input == null) || (reader == null) )
         throw new IOException();
      int effRead = 0;

      boolean goOn = true;

      while ( goOn )
      {
         // Blocks until data arrives or the stream ends.
         int r = reader.read( buffer );
         if ( r <= 0 )
         {
            goOn = false;
            continue;
         }
         sb.append( buffer, 0, r );
         effRead += r;
      }

      return ( effRead > 0 );
   }

   // ---------------------------------------------------------------------
   /** Clear the contents read from the InputStream. */
   public void clear()
   {
      // Only the accumulated text is cleared; the stream stays open.
      sb.setLength(0);
   }

   // ---------------------------------------------------------------------
   /** Returns the string representation of the contents read from the
    *  InputStream. Don't forget to call readAll() before calling this method,
    *  if indeed needed. */
   public String getText()
   {
      return sb.toString();
   }
}
