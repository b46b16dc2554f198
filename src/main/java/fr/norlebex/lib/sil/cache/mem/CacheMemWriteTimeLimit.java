/*
 * Caches values that expire a fixed delay after their last write: the state records write times
 * only, reads leave it unchanged, and an entry is dropped once its write time falls before now
 * minus the delay. Expired entries are removed either in bulk by sweep or one by one when get
 * finds them.
 */
package fr.norlebex.lib.sil.cache.mem;

import fr.norlebex.lib.sil.DebugBox;
import fr.norlebex.lib.sil.cache.ECacheStrategy;
import fr.norlebex.lib.sil.cache.state.WriteTimeLimitState;
import fr.norlebex.lib.sil.patterns.Capsule;

import java.time.Duration;

/* ---------------------------------------------------------------------- */
public class CacheMemWriteTimeLimit<Key,Value>
   extends CacheMemBase<Key, Value, WriteTimeLimitState>
{
   // ---------------------------------------------------------------------
   protected Duration expireDelay;
   public Duration getExpireDelay()
   {
      return this.expireDelay;
   }

   // ---------------------------------------------------------------------
   public CacheMemWriteTimeLimit( Duration expireDelay )
   {
      DebugBox.predicateNotNull( expireDelay );
      // The delay must be strictly positive.
      DebugBox.predicate( (! expireDelay.isNegative() ) && (! expireDelay.isZero()) );

      this.strategy = ECacheStrategy.WRITE_TIME_LIMIT;

      this.expireDelay = expireDelay;
   }

   // ---------------------------------------------------------------------
   @Override
   protected WriteTimeLimitState createDefaultState()
   {
      return new WriteTimeLimitState();
   }

   // ---------------------------------------------------------------------
   @Override
   public void sweep()
   {
      // The limit is now minus the delay, so any entry last written earlier than that is removed.
      WriteTimeLimitState tls
         = WriteTimeLimitState.createLimitFromNow( expireDelay );

      sweepByLimit( tls );
   }

   // =====================================================================
   // Be vigilant with the following method
   // Its behavior differs from the base class.
   // It checks whether the value has expired. If so, the value is discarded by
   //  calling the parent remove() method.
   @Override
   public Capsule<Value> get( Key key )
   {
      CacheStateValue csv = super.getEntry( key );

      if ( csv == null )
         return new Capsule<>();

      // Expired case check
      WriteTimeLimitState tls
         = WriteTimeLimitState.createLimitFromNow( expireDelay );
      // Example: with a 10-minute delay, an entry written at t and read at t+11 minutes meets a
      // limit of t+1 minute, compares lower, is removed and the read misses.
      if ( csv.state.compareTo( tls ) < 0 )
      {
         super.remove(key);
         return new Capsule<>();
      }

      // This readHit does nothing on a WriteTimeLimitState, so reads never extend an entry's life.
      csv.state.readHit();

      return new Capsule<>( csv.value );
   }

}
