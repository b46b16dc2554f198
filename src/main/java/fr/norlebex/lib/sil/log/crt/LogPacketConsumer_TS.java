/*
 * Wraps another packet consumer so that each consume call holds the wrapped object's monitor,
 * which serialises deliveries coming from several threads.
 */
package fr.norlebex.lib.sil.log.crt;

import fr.norlebex.lib.sil.DebugBox;

import java.io.IOException;

public class LogPacketConsumer_TS implements ILogPacketConsumer {

	protected ILogPacketConsumer wrapped;
	public LogPacketConsumer_TS(ILogPacketConsumer lc) {
		DebugBox.predicateNotNull(lc);
		wrapped = lc;
	}
	
	@Override
	public void consume(LogPacket packet) throws IOException {
		synchronized (wrapped) {
			wrapped.consume(packet);			
		}
	}
}
