/*
 * Packet filter that accepts every packet, whatever its block or channel.
 */
package fr.norlebex.lib.sil.log.filter;

import fr.norlebex.lib.sil.log.crt.ILogPacketFilter;
import fr.norlebex.lib.sil.log.crt.LogPacket;

public class LogPacketFilterKeepAll implements ILogPacketFilter {

	@Override
	public boolean accept(LogPacket packet) {
		return true;
	}

}
