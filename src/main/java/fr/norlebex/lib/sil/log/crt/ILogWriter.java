/*
 * Joins packet consumption with flushing and closing for a log destination.
 */
package fr.norlebex.lib.sil.log.crt;

import java.io.Closeable;
import java.io.Flushable;

public interface ILogWriter extends ILogPacketConsumer, Flushable, Closeable {
	
}
