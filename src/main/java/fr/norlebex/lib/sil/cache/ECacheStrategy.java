/*
 * Strategies a cache reports through ICache.getStrategy.
 */
package fr.norlebex.lib.sil.cache;

public enum ECacheStrategy {
	ACCESS_FREQUENCY, TIME_LIMIT, WRITE_TIME_LIMIT

}
