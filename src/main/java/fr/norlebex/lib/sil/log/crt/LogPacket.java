/*
 * Pairs a log block with the name of the channel it was logged on; both are fixed at construction.
 */
package fr.norlebex.lib.sil.log.crt;

import fr.norlebex.lib.sil.log.LogBlock;

public class LogPacket {

	protected final LogBlock logBlock;
	public LogBlock getLogBlock() { return logBlock; }
	
	protected final String channel;
	public String getChannel() { return channel; }
	
	public LogPacket(LogBlock block, String channel) {
		this.logBlock = block;
		this.channel = channel;
	}
	
	
}
