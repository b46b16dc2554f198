/*
 * Keeps cached values in a key-to-entry map, each value paired with a State that is told about
 * every read and write hit and gives an order between entries. Subclasses supply the default State
 * for new keys and decide when to sweep; the two sweep helpers drop entries either down to a size,
 * lowest states first, or below a limit state. All work goes through the shared entries map, and
 * nothing here is synchronized.
 */
package fr.norlebex.lib.sil.cache.mem;

import fr.norlebex.lib.sil.DebugBox;
import fr.norlebex.lib.sil.cache.CacheBase;
import fr.norlebex.lib.sil.cache.state.ICacheState;
import fr.norlebex.lib.sil.patterns.Capsule;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.TreeMap;

/* ---------------------------------------------------------------------- */
public abstract class CacheMemBase<Key,Value,
    State extends ICacheState & Comparable<State>>
   extends CacheBase
   implements ICacheMem<Key, Value>
{
   // ---------------------------------------------------------------------
   protected class CacheStateValue
   {
      public Value value;
      public State state;

      /**
       * The state must be non-null because get, set and both sweeps call or compare it; the value
       * itself may be null.
       */
      CacheStateValue( Value value, State state )
      {
         DebugBox.predicateNotNull(state);
         this.value = value;
         this.state = state;
      }
   }

   // ---------------------------------------------------------------------
   Map<Key,CacheStateValue> entries;

   // ---------------------------------------------------------------------
   public CacheMemBase()
   {
      // A TreeMap with no comparator orders by the keys' natural ordering, so keys must be
      // Comparable unless another map is passed in.
      this( new TreeMap<Key,CacheStateValue>() );
   }

   // ---------------------------------------------------------------------
   public CacheMemBase( Map<Key,CacheStateValue> entries )
   {
      // The given map is stored as is and becomes the cache's storage, so it should start empty
      // unless its entries are meant to be cached.
      DebugBox.predicateNotNull(entries);
      this.entries = entries;
   }

   // ---------------------------------------------------------------------
   @Override
   public void clear()
   {
      entries.clear();
   }

   // ---------------------------------------------------------------------
   protected CacheStateValue getEntry( Key key )
   {
      return entries.get(key);
   }

   // ---------------------------------------------------------------------
   protected void setEntry( Key key, CacheStateValue csv )
   {
      entries.put( key, csv );
   }

   // ---------------------------------------------------------------------
   protected abstract State createDefaultState();

   // ---------------------------------------------------------------------
   @Override
   public Capsule<Value> get( Key key )
   {
      CacheStateValue csv = getEntry( key );
      if ( csv == null )
         return new Capsule<>();

      // Only a hit updates the state; a miss returns an empty Capsule and changes nothing.
      csv.state.readHit();

      return new Capsule<>( csv.value );
   }

   // ---------------------------------------------------------------------
   @Override
   public void set( Key key, Value value )
   {
      CacheStateValue csv = getEntry( key );
      if ( csv == null )
      {
         // A new key gets the subclass's default state, and the writeHit below then runs for both
         // new and replaced values.
         csv = new CacheStateValue( value, createDefaultState() );
         setEntry( key, csv );
      }
      else
         csv.value = value;

      csv.state.writeHit();
   }

   // ---------------------------------------------------------------------
   @Override
   public void remove( Key key )
   {
      entries.remove( key );
   }

   // ---------------------------------------------------------------------
   /** Deletes the cache entries which have the lowest states, so that at
    *  most maxSize entries remain.
    * If the current size does not exceed maxSize, the sweep does nothing. */
   protected void sweepBySize( int maxSize )
   {
      // Example: five entries with hit counts 3,1,4,1,5 and maxSize 2 give nbToRemove 3; the queue
      // fills with 3,1,4, then the second 1 replaces 4 and 5 is skipped, so 3,1,1 are removed and
      // 4,5 remain.
      int nbToRemove = entries.size() - maxSize;

      if ( nbToRemove <= 0 )
         return;

      // Select at most nbToRemove entries, keeping the lowest states, the
      //  highest one first; entries with equal states are all kept
      PriorityQueue<Map.Entry<State, Key>> select
         = new PriorityQueue<>( ( e1, e2 ) -> e2.getKey().compareTo( e1.getKey() ) );

      // Keys are only collected here and removed after the loop, since removing from entries while
      // walking its entrySet would break this iteration.
      for ( Map.Entry<Key, CacheStateValue> entry : entries.entrySet() )
      {
         State state = entry.getValue().state;

         if ( select.size() < nbToRemove )
         {
            select.add( new AbstractMap.SimpleImmutableEntry<>( state, entry.getKey() ) );
            continue;
         }

         State max = select.peek().getKey();
         // Only a strictly lower state replaces the head, so among equal states the entries met
         // first in map order stay selected.
         if ( state.compareTo( max ) < 0 )
         {
            select.poll();
            select.add( new AbstractMap.SimpleImmutableEntry<>( state, entry.getKey() ) );
         }
      }

      // Remove all the selected entries
      for ( Map.Entry<State, Key> selected : select )
         entries.remove( selected.getValue() );
   }

   // ---------------------------------------------------------------------
   /** Remove all the values whose state is lower than the given limit. */
   protected void sweepByLimit( State limit )
   {
      // Entries are removed through the iterator, the only way to delete while walking the entry
      // set.
      Iterator<Map.Entry<Key, CacheStateValue>> iter = entries.entrySet().iterator();

      while ( iter.hasNext() )
      {
         Map.Entry<Key, CacheStateValue> entry = iter.next();
         State toTest = entry.getValue().state;

         // A state equal to the limit is kept; only strictly lower states are removed.
         if ( toTest.compareTo( limit ) < 0 )
            iter.remove();
      }
   }

}
