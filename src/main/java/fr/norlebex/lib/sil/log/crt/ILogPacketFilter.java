package fr.norlebex.lib.sil.log.crt;

@FunctionalInterface
public interface ILogPacketFilter {
	/**
	 * Filter a packet
	 * @param packet the log packet candidate
	 * @return true if packet must be kept
	 */
	boolean accept(LogPacket packet);
}
