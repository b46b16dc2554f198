/*
 * An slf4j logger for one named channel, whose name is also the logger name. AbstractLogger checks
 * levels and routes every logging call to handleNormalizedLoggingCall. That method formats the
 * pattern, replacing each "{}" with the next argument, and dispatches to the _level method
 * matching the level, using the marker overload only when a marker is given. Subclasses implement
 * the ten _ methods and receive text that is already formatted.
 */
package fr.norlebex.lib.sil.log.slf4j;

import org.slf4j.Marker;
import org.slf4j.event.Level;
import org.slf4j.helpers.AbstractLogger;
import org.slf4j.helpers.MessageFormatter;

/**
 * An org.slf4j.Logger for one channel: AbstractLogger checks the level and normalises the calls,
 * this class formats the message ("{}" replaced by the arguments) and hands it to the _level
 * method of its level.
 */
abstract public class LoggerBase extends AbstractLogger {

	private static final long serialVersionUID = 1L;

	protected final String channel;

	public LoggerBase(String channel) {
		this.channel = channel;
		this.name = channel;
	}

	@Override
	protected String getFullyQualifiedCallerName() {
		// No caller class name is supplied; LogBlock finds the caller by skipping classes that
		// implement org.slf4j.Logger.
		return null;
	}

	@Override
	protected void handleNormalizedLoggingCall(Level level, Marker marker, String messagePattern, Object[] arguments, Throwable throwable) {
		// For the pattern "a {} b {}" with arguments [1, 2] this gives "a 1 b 2"; the throwable is
		// passed apart, not formatted.
		String message = MessageFormatter.basicArrayFormat(messagePattern, arguments);
		switch (level) {
		case TRACE:
			if (marker == null) _trace(message, throwable); else _trace(marker, message, throwable);
			break;
		case DEBUG:
			if (marker == null) _debug(message, throwable); else _debug(marker, message, throwable);
			break;
		case INFO:
			if (marker == null) _info(message, throwable); else _info(marker, message, throwable);
			break;
		case WARN:
			if (marker == null) _warn(message, throwable); else _warn(marker, message, throwable);
			break;
		case ERROR:
			if (marker == null) _error(message, throwable); else _error(marker, message, throwable);
			break;
		}
	}

	protected abstract void _trace(String message, Throwable t);
	protected abstract void _trace(Marker marker, String message, Throwable t);
	protected abstract void _debug(String message, Throwable t);
	protected abstract void _debug(Marker marker, String message, Throwable t);
	protected abstract void _info(String message, Throwable t);
	protected abstract void _info(Marker marker, String message, Throwable t);
	protected abstract void _warn(String message, Throwable t);
	protected abstract void _warn(Marker marker, String message, Throwable t);
	protected abstract void _error(String message, Throwable t);
	protected abstract void _error(Marker marker, String message, Throwable t);
}
