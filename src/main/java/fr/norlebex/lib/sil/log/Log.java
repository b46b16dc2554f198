package fr.norlebex.lib.sil.log;

import fr.norlebex.lib.sil.log.crt.ILogger;
import fr.norlebex.lib.sil.log.crt.LogPacket;
import fr.norlebex.lib.sil.log.logger.DefaultLogger;
import fr.norlebex.lib.sil.log.writer.ConsoleLogWriter;

import java.io.IOException;
import java.io.PrintStream;
import java.util.logging.Level;

/**
 * An utility class used by application to make logs.
 * <p>Applications shall use {@link #setLogger(ILogger)} to be called once at startup,
 * in order to define the external logger.
 * On the other side, they log using static calls.
 * 
 */
public class Log
{

	public static Level DEFAULT_FILTER_LEVEL = Level.WARNING;

	public static int DEFAULT_QUEUE_PERIOD = 1000;
	
	/**
	 * A console logger exists from class load, so logging works before setLogger is called.
	 */
	private static ILogger logger = createDefaultLogger();
	
	/**
	 * Empty private constructor
	 */
	private Log()
	{
	}
	
	/**
	 * Configure the logger and make it running
	 * @param logger the logger to use, or null for the default one
	 */
	public static void setLogger(ILogger logger)
	{
		// Null means return to a fresh console logger rather than leaving logging off.
		if (logger == null) {
			logger = createDefaultLogger();
		}
		
		// Takes the lock that log and isOn take, so no message reaches a logger while it is
		// closing, and no one reads the field while it is swapped.
		synchronized (Log.class) {
			// shutdown old one
			if (Log.logger != null) {
				try {
					Log.logger.close();
				} catch (IOException e) {
					// A close failure is printed to System.err and the swap still goes ahead.
					printError(e);
				}
				Log.logger = null;
			}
			
			// ok
			Log.logger = logger;
		}
	}
	
	/**
	 * Create a basic tolerant logger writing to the console.
	 * @return a {@link DefaultLogger} with a {@link ConsoleLogWriter}
	 */
    public static ILogger createDefaultLogger()
    {
    	DefaultLogger router = new DefaultLogger();
		router.addWriter(new ConsoleLogWriter());
		return router;
    }
	
	/**
	 * Check if the given level is on for the given channel
	 * @param channel the channel reference
	 * @param level the level
	 * @return true if the given level is accetable
	 */
	public static boolean isOn(String channel, Level level)
	{
		synchronized (Log.class) {
			return logger.accept(channel, level);
		}
	}
	
	
	/**
	 * Sends the message to the internal logger.
	 * @param channel the channel.
	 * @param logBlock the block to be processed
	 */
	public static void log(String channel, LogBlock logBlock)
	{
		try {
			// The level check and the consume share one lock, so the logger cannot be swapped
			// between them.
			synchronized (Log.class) {
				Level level = logBlock.level;
				if (!logger.accept(channel, level)) {
					return;
				}
				LogPacket lp = new LogPacket(logBlock, channel);
				logger.consume(lp);
			}
		}
		catch (Exception ex) {
			// for debug on critical errors
			printError(ex);
			return;
		}
	}

	/**
	 * Sends the message to the internal logger, without checking the level.
	 * @param channel the channel.
	 * @param logBlock the block to be processed
	 */
	public static void logThrough(String channel, LogBlock logBlock)
	{
		try {
				// No level check here; callers must filter first, as log(channel, level, message,
				// th) does.
				LogPacket lp = new LogPacket(logBlock, channel);
				synchronized (Log.class) {
					logger.consume(lp);
				}
		}
		catch (Exception ex) {
			// for debug on critical errors
			printError(ex);
			return;
		}
	}
	
	/**
	 * Last resort. if we can't log errors in the chain, try to type then through the given stream
	 * @param e the error
	 * @param ps the stream to print to
	 */
	public static void printError(Exception e, PrintStream ps)
	{
		e.printStackTrace(ps);
	}
	public static void printError(Exception e)
	{
		printError(e, System.err);
	}
	
	public static void log(String channel, Level level, String message, Throwable th)
	{
		// Checking first avoids building a LogBlock for a message that would be dropped.
		if(isOn(channel, level))
		{
			LogBlock lb = new LogBlock(level, message, th);
			logThrough(channel, lb);
		}
	}

	public static void info(String channel, String message)
	{
		log(channel, Level.INFO, message, null);
	}
	
	public static void warn(String channel, String message)
	{
		log(channel, Level.WARNING, message, null);
	}

	public static void warn(String channel, String message, Throwable th)
	{
		log(channel, Level.WARNING, message, th);
	}
	
	public static void error(String channel, String message)
	{
		log(channel, Level.SEVERE, message, null);
	}

	public static void error(String channel, String message, Throwable th)
	{
		log(channel, Level.SEVERE, message, th);
	}

	/**
	 * Transform the class name into a channel
	 * @param cl the class
	 * @return the channel
	 */
	public static String makeChannel(Class<?> cl)
	{
		// The channel is the fully qualified class name, for example "fr.norlebex.lib.sil.log.Log".
		return cl.getName();
	}

	public static void log(Class<?> cl, LogBlock logBlock)
	{
		String channel = makeChannel(cl);
		log(channel, logBlock);
	}

	public static void info(Class<?> cl, String message)
	{
		info(cl.getName(), message);
	}
	
	public static void warn(Class<?> cl, String message)
	{
		String channel = makeChannel(cl);
		warn(channel, message);
	}
	
	public static void warn(Class<?> cl, String message, Throwable th)
	{
		String channel = makeChannel(cl);
		warn(channel, message, th);
	}
	
	public static void error(Class<?> cl, String message)
	{
		String channel = makeChannel(cl);
		error(channel, message);
	}

	public static void error(Class<?> cl, String message, Throwable th)
	{
		String channel = makeChannel(cl);
		error(channel, message, th);
	}
}
