/*
 * Cache contract exposing its strategy plus clear and sweep operations.
 */
package fr.norlebex.lib.sil.cache;

public interface ICache {
	ECacheStrategy getStrategy();

	void clear();

	void sweep();

}
