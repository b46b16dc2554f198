/*
 * Receives log packets one at a time; delivery may fail with an I/O error.
 */
package fr.norlebex.lib.sil.log.crt;

import java.io.IOException;

@FunctionalInterface
public interface ILogPacketConsumer {
	void consume(LogPacket packet) throws IOException;
}
