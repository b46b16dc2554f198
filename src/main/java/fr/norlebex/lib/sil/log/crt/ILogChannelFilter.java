/*
 * Decides whether a message at a level on a named channel passes.
 */
package fr.norlebex.lib.sil.log.crt;

import java.util.logging.Level;

@FunctionalInterface
public interface ILogChannelFilter {
	boolean accept(String channel, Level level);
}
