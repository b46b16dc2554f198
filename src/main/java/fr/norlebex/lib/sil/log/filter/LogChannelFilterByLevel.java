/*
 * Passes messages whose level is at or above one stored threshold. The threshold is the same for
 * every channel, and getLevel is the per-channel hook a subclass can override.
 */
package fr.norlebex.lib.sil.log.filter;

import fr.norlebex.lib.sil.DebugBox;
import fr.norlebex.lib.sil.log.Log;
import fr.norlebex.lib.sil.log.crt.ILogChannelFilter;

import java.util.logging.Level;

public class LogChannelFilterByLevel implements ILogChannelFilter {

	protected int limitLevel;
	
	public void setLimit(Level level) {
		DebugBox.predicateNotNull(level);
		limitLevel = level.intValue();
	}
	
	public LogChannelFilterByLevel() { this(Log.DEFAULT_FILTER_LEVEL); }
	public LogChannelFilterByLevel(Level level) {
		setLimit(level);
	}
	
	protected int getLevel(String channel) {
		return limitLevel;
	}

	@Override
	public boolean accept(String channel, Level level) {
		int minLevel = getLevel(channel);
		// With INFO (800) as the limit, WARNING (900) passes and FINE (500) does not.
		return (level.intValue() >= minLevel);
	}

}
