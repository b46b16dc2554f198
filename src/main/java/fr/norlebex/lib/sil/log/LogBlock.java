package fr.norlebex.lib.sil.log;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.logging.Level;

/**
 * One log record: level, message and optional throwable, with the time, thread and caller
 * taken when it is made.
 */
public class LogBlock
{
	/** the level */
	protected final Level level;
	/** the creation time */
	protected final LocalDateTime timestamp;
	/** the message */
	protected final String message;
	/** the id of the thread that made the block */
	protected final long threadId;
	/** the class name of the first frame outside the logging code, or null */
	protected final String callerName;
	/** the throwable, or null */
	protected final Throwable throwable;
	/** the infos, null until one is added */
	protected ArrayList<LogInfo> infos;

	public Level getLevel() { return level; }
	public LocalDateTime getTimestamp() { return timestamp; }
	public String getMessage() { return message; }
	public long getThreadId() { return threadId; }
	public String getCallerName() { return callerName; }
	public Throwable getThrowable() { return throwable; }
	/**
	 * return the infos
	 * @return the infos, or null when none was added
	 */
	public Iterable<LogInfo> getInfos() { return infos; }

	/**
	 * Ctor
	 * @param level the level
	 * @param message the message
	 * @param throwable the throwable, or null
	 */
	public LogBlock(Level level, String message, Throwable throwable)
	{
		super();
		
		this.level = level;
		// Time and thread are taken here, in the logging thread, not when a writer later prints
		// the block.
		this.timestamp = LocalDateTime.now();
		this.message = message;
		this.threadId = Thread.currentThread().getId();
		// Must run in the constructor, while the stack still holds the caller's frames.
		this.callerName = findCallerName();
		this.throwable = throwable;
	}

	/**
	 * Add an info, shown under the block
	 * @param info the info to add
	 */
	public void addInfo(LogInfo info)
	{
		// Made on the first info only, so blocks without infos hold no list.
		if (infos == null) {
			infos = new ArrayList<>();
		}
		infos.add(info);
	}

	/**
	 * The logging code is Log, LogBlock and the org.slf4j.Logger implementations (SilLogger and
	 * its bases).
	 */
	protected static boolean isLoggingCode(Class<?> cl)
	{
		// Subclasses of LogBlock count too, so a subclass constructor is not taken as the caller.
		return cl == Log.class || LogBlock.class.isAssignableFrom(cl) || org.slf4j.Logger.class.isAssignableFrom(cl);
	}

	/**
	 * Find the class name of the first frame outside the logging code
	 * @return the class name, or null
	 */
	protected static String findCallerName()
	{
		// RETAIN_CLASS_REFERENCE is needed by getDeclaringClass, which throws
		// UnsupportedOperationException without it. Null when every frame is logging code.
		return StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE)
				.walk(frames -> frames.map(StackWalker.StackFrame::getDeclaringClass)
						.filter(cl -> !isLoggingCode(cl))
						.findFirst())
				.map(Class::getName)
				.orElse(null);
	}
}
