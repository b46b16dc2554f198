/*
 * Counts accesses to a cache entry, so entries used less often compare lower and are swept first.
 */
package fr.norlebex.lib.sil.cache.state;

/* ---------------------------------------------------------------------- */
/** Index increments by one hit at any access time (both read and write). */
public class AccessFrequencyState
   implements ICacheState, Comparable<AccessFrequencyState>
{
   // ---------------------------------------------------------------------
   protected int hits;

   // ---------------------------------------------------------------------
   public AccessFrequencyState()
   {
      // Every new state starts at zero hits, whether its entry is later read or written.
      reset();
   }

   // ---------------------------------------------------------------------
   public void reset()
   {
      hits = 0;
   }

   // ---------------------------------------------------------------------
   @Override
   public void readHit()
   {
      hits++;
   }

   // ---------------------------------------------------------------------
   @Override
   public void writeHit()
   {
      hits++;
   }

   // ---------------------------------------------------------------------
   @Override
   public int compareTo( AccessFrequencyState o )
   {
      // Example: 3 hits against 5 gives -2, so the less used entry sorts lower.
      return hits - o.hits;
   }
}
