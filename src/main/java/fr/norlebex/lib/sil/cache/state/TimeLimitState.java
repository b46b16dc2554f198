/*
 * Records when a cache entry was last read, so entries read long ago compare lower than recent
 * ones. A limit state built from now minus a duration compares against stored states to tell which
 * have gone unread for longer than that duration. Writes leave the timestamp unchanged.
 */
package fr.norlebex.lib.sil.cache.state;

import fr.norlebex.lib.sil.CVS_Comparable;
import fr.norlebex.lib.sil.DebugBox;

import java.time.Duration;
import java.time.LocalDateTime;

/* ---------------------------------------------------------------------- */
public class TimeLimitState
   implements ICacheState, Comparable<TimeLimitState>
{
   // ---------------------------------------------------------------------
   protected LocalDateTime readTimestamp;

   // ---------------------------------------------------------------------
   public TimeLimitState()
   {
      reset();
   }

   // ---------------------------------------------------------------------
   public TimeLimitState( LocalDateTime readTimestamp )
   {
      DebugBox.predicateNotNull( readTimestamp );
      this.readTimestamp = readTimestamp;
   }

   // ---------------------------------------------------------------------
   public void reset()
   {
      // A reset state has no read time until its first readHit, so entries only written keep a
      // null timestamp, and their order then rests on CVS_Comparable.compare.
      readTimestamp = null;
   }

   // ---------------------------------------------------------------------
   @Override
   public void readHit()
   {
      readTimestamp = LocalDateTime.now();
   }

   // ---------------------------------------------------------------------
   @Override
   public void writeHit()
   {
   }

   // ---------------------------------------------------------------------
   @Override
   public int compareTo( TimeLimitState o )
   {
      // Earlier read times compare lower than later ones.
      return CVS_Comparable.compare( this.readTimestamp, o.readTimestamp );
   }

   // ---------------------------------------------------------------------
   public static TimeLimitState createLimitFromNow( Duration duration )
   {
      // Example: with a 5-minute duration at time t, the limit holds t-5 minutes, and any state
      // read before that compares lower.
      LocalDateTime limit = LocalDateTime.now().minus( duration );
      return new TimeLimitState( limit );
   }
}
