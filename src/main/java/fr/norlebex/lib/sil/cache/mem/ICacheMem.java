/*
 * Declares the keyed get, set and remove of an in-memory cache, where get answers through a
 * Capsule.
 */
package fr.norlebex.lib.sil.cache.mem;

import fr.norlebex.lib.sil.cache.ICache;
import fr.norlebex.lib.sil.patterns.Capsule;

/* ---------------------------------------------------------------------- */
public interface ICacheMem<Key,Value> extends ICache
{
   public Capsule<Value> get( Key key );

   public void set( Key key, Value v );

   public void remove( Key key );
}
