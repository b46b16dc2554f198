package fr.norlebex.lib.sil.log.writer;

import fr.norlebex.lib.sil.DebugBox;
import fr.norlebex.lib.sil.log.crt.ILogPacketFilter;
import fr.norlebex.lib.sil.log.crt.ILogWriter;
import fr.norlebex.lib.sil.log.crt.LogPacket;
import fr.norlebex.lib.sil.log.filter.LogPacketFilterKeepAll;

import java.io.IOException;

/**
 * Base for log writers: every packet reaching consume goes through the packet filter, and only
 * accepted packets are handed to write.
 */
abstract public class LogWriterBase implements ILogWriter {
	
	ILogPacketFilter	packetFilter;
	
	public void setPacketFilter(final ILogPacketFilter _packetFilter) {
		DebugBox.predicateNotNull(_packetFilter);
		this.packetFilter=_packetFilter;
	}
	
	public LogWriterBase() {
		// With no filter given, a keep-all filter is installed, so the filter field is set before
		// any packet is consumed.
		this(new LogPacketFilterKeepAll());
	}
	
	/**
	 * Create a Log Writer with a packet filter
	 */
	public LogWriterBase(ILogPacketFilter _packetFilter) {
		super();
		setPacketFilter(_packetFilter);
	}

	/**
	 * Write the log packet if the packet filter accepts it
	 */
	@Override
	public void consume(final LogPacket _logpack) throws IOException {
		// The filter is asked first, and write is never called for a rejected packet.
		if (packetFilter.accept(_logpack)) {
			write(_logpack);
		}
	}
	
	/**
	 * write the log packet. must check the level
	 * @param _packet
	 */
	protected abstract void write(final LogPacket _packet) throws IOException;

}
