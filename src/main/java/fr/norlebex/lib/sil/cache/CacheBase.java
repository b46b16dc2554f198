/*
 * Cache base that holds the strategy getStrategy returns; the field stays null until assigned.
 */
package fr.norlebex.lib.sil.cache;

public abstract class CacheBase implements ICache {
	protected ECacheStrategy strategy;

	@Override
	public ECacheStrategy getStrategy() {
		return strategy;
	}

	abstract public void clear();

	abstract public void sweep();

}
