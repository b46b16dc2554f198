package fr.norlebex.lib.sil.log.logger;

import fr.norlebex.lib.sil.DebugBox;
import fr.norlebex.lib.sil.log.crt.ILogChannelFilter;
import fr.norlebex.lib.sil.log.crt.ILogger;

import java.util.logging.Level;

/**
 * Base for loggers: the channel filter given at construction decides what is accepted.
 */
abstract public class LoggerBase implements ILogger {

	protected ILogChannelFilter frontFilter;

	public LoggerBase(ILogChannelFilter frontFilter) {
		// A null filter fails at construction rather than at the first accept.
		DebugBox.predicateNotNull(frontFilter);
		this.frontFilter = frontFilter;
	}

	@Override
	public boolean accept(String channel, Level level) {
		return frontFilter.accept(channel, level);
	}
}
