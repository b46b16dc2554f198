package fr.norlebex.lib.sil.cache.state;

/* ---------------------------------------------------------------------- */
/** State attached to a cache entry, updated on each access. */
public interface ICacheState
{
   /** Called when a successful read access is done on the element. */
   public void readHit();

   /** Called when a successful write access is done on the element. */
   public void writeHit();
}
