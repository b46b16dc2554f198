/*
 * Adapts SLF4J logger calls to this library's Log facade for one channel. Each SLF4J level maps to
 * a java.util.logging level kept in a static field: trace to FINEST, debug to CONFIG, info to
 * INFO, warn to WARNING and error to SEVERE. The isXEnabled checks ask Log.isOn with the channel
 * and the mapped level. The _x methods wrap the message and throwable in a LogBlock at that level
 * and pass it to Log.logThrough. Markers are accepted but never read.
 */
package fr.norlebex.lib.sil.log.slf4j;

import fr.norlebex.lib.sil.log.Log;
import fr.norlebex.lib.sil.log.LogBlock;

import java.util.logging.Level;

import org.slf4j.Marker;

public class SilLogger extends LoggerBase {

	/**
	 * These fields are static and not final, so reassigning one changes the mapping for every
	 * SilLogger instance at once.
	 */
	protected static Level TRACE_LEVEL = Level.FINEST;
	/**
	 * Debug maps to CONFIG (700), which is above FINE (500). With an INFO (800) threshold debug
	 * stays off, while a CONFIG threshold lets it through.
	 */
	protected static Level DEBUG_LEVEL = Level.CONFIG;
	protected static Level INFO_LEVEL = Level.INFO;
	protected static Level WARN_LEVEL = Level.WARNING;
	protected static Level ERROR_LEVEL = Level.SEVERE;
	
	public SilLogger(String channel) {
		super(channel);
	}

	@Override
	public boolean isTraceEnabled() {
		return Log.isOn(channel, TRACE_LEVEL);
	}

	@Override
	public boolean isTraceEnabled(Marker marker) {
		return Log.isOn(channel, TRACE_LEVEL);
	}

	@Override
	public boolean isDebugEnabled() {
		return Log.isOn(channel, DEBUG_LEVEL);
	}

	@Override
	public boolean isDebugEnabled(Marker marker) {
		return Log.isOn(channel, DEBUG_LEVEL);
	}

	@Override
	public boolean isInfoEnabled() {
		return Log.isOn(channel, INFO_LEVEL);
	}

	@Override
	public boolean isInfoEnabled(Marker marker) {
		return Log.isOn(channel, INFO_LEVEL);
	}

	@Override
	public boolean isWarnEnabled() {
		return Log.isOn(channel, WARN_LEVEL);
	}

	@Override
	public boolean isWarnEnabled(Marker marker) {
		return Log.isOn(channel, WARN_LEVEL);
	}

	@Override
	public boolean isErrorEnabled() {
		return Log.isOn(channel, ERROR_LEVEL);
	}

	@Override
	public boolean isErrorEnabled(Marker marker) {
		return Log.isOn(channel, ERROR_LEVEL);
	}

	@Override
	protected void _trace(String message, Throwable t) {
		// Both trace variants build the same block; the logger's identity reaches Log only through
		// the channel argument.
		LogBlock lb = new LogBlock(TRACE_LEVEL, message, t);
		Log.logThrough(channel, lb);
	}

	@Override
	protected void _trace(Marker marker, String message, Throwable t) {
		LogBlock lb = new LogBlock(TRACE_LEVEL, message, t);
		Log.logThrough(channel, lb);
	}

	@Override
	protected void _debug(String message, Throwable t) {
		LogBlock lb = new LogBlock(DEBUG_LEVEL, message, t);
		Log.logThrough(channel, lb);
	}

	@Override
	protected void _debug(Marker marker, String message, Throwable t) {
		LogBlock lb = new LogBlock(DEBUG_LEVEL, message, t);
		Log.logThrough(channel, lb);
	}

	@Override
	protected void _info(String message, Throwable t) {
		LogBlock lb = new LogBlock(INFO_LEVEL, message, t);
		Log.logThrough(channel, lb);
	}

	@Override
	protected void _info(Marker marker, String message, Throwable t) {
		LogBlock lb = new LogBlock(INFO_LEVEL, message, t);
		Log.logThrough(channel, lb);
	}

	@Override
	protected void _warn(String message, Throwable t) {
		LogBlock lb = new LogBlock(WARN_LEVEL, message, t);
		Log.logThrough(channel, lb);
	}

	@Override
	protected void _warn(Marker marker, String message, Throwable t) {
		LogBlock lb = new LogBlock(WARN_LEVEL, message, t);
		Log.logThrough(channel, lb);
	}

	@Override
	protected void _error(String message, Throwable t) {
		LogBlock lb = new LogBlock(ERROR_LEVEL, message, t);
		Log.logThrough(channel, lb);
	}

	@Override
	protected void _error(Marker marker, String message, Throwable t) {
		LogBlock lb = new LogBlock(ERROR_LEVEL, message, t);
		Log.logThrough(channel, lb);
	}

	
}
