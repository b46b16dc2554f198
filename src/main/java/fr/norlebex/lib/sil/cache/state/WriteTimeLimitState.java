/*
 * Records when a cache entry was last written, so entries written long ago compare lower than
 * recent ones. A limit state built from now minus a duration compares against stored states to
 * find entries whose last write is older than that duration. Reads leave the timestamp unchanged.
 */
package fr.norlebex.lib.sil.cache.state;

import fr.norlebex.lib.sil.CVS_Comparable;
import fr.norlebex.lib.sil.DebugBox;

import java.time.Duration;
import java.time.LocalDateTime;

/* ---------------------------------------------------------------------- */
public class WriteTimeLimitState
   implements ICacheState, Comparable<WriteTimeLimitState>
{
   // ---------------------------------------------------------------------
   protected LocalDateTime writeTimestamp;

   // ---------------------------------------------------------------------
   public WriteTimeLimitState()
   {
      reset();
   }

   // ---------------------------------------------------------------------
   public WriteTimeLimitState( LocalDateTime writeTimestamp )
   {
      DebugBox.predicateNotNull( writeTimestamp );
      this.writeTimestamp = writeTimestamp;
   }

   // ---------------------------------------------------------------------
   public void reset()
   {
      // A reset state has no write time until writeHit runs; CacheMemBase.set calls writeHit right
      // after creating the state.
      writeTimestamp = null;
   }

   // ---------------------------------------------------------------------
   @Override
   public void readHit()
   {
   }

   // ---------------------------------------------------------------------
   @Override
   public void writeHit()
   {
      // Each write, including overwriting an existing value, moves the timestamp to now and
      // restarts the entry's lifetime.
      writeTimestamp = LocalDateTime.now();
   }

   // ---------------------------------------------------------------------
   @Override
   public int compareTo( WriteTimeLimitState o )
   {
      // Earlier write times compare lower than later ones.
      return CVS_Comparable.compare( this.writeTimestamp, o.writeTimestamp );
   }

   // ---------------------------------------------------------------------
   public static WriteTimeLimitState createLimitFromNow( Duration duration )
   {
      // Example: with a 10-minute duration at time t, the limit holds t-10 minutes, and states
      // written before it compare lower.
      LocalDateTime limit = LocalDateTime.now().minus( duration );
      return new WriteTimeLimitState( limit );
   }
}
