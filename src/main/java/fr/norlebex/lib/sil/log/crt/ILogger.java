/*
 * Joins channel filtering with packet writing, flushing and closing.
 */
package fr.norlebex.lib.sil.log.crt;

public interface ILogger extends ILogChannelFilter, ILogWriter {

}
