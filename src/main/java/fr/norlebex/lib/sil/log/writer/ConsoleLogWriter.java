package fr.norlebex.lib.sil.log.writer;

import fr.norlebex.lib.sil.log.crt.LogPacket;
import fr.norlebex.lib.sil.log.fmt.LogBlockFormatter;

import java.io.IOException;

/**
 * Prints each packet's block to System.out: one line with time, level, thread, caller and
 * message, then the exception's trace and the infos, if any.
 */
public class ConsoleLogWriter extends LogWriterBase {

	/**
	 * Read by the constructor, so a new value applies only to writers made afterwards.
	 */
	public static String DEFAULT_FORMAT = "%timestamp% %level% [%thread_id%] %caller% : %message%\n%exception%%infos%";
	/**
	 * The info title is indented by one tab, its messages follow on the next lines.
	 */
	public static String DEFAULT_INFO_FORMAT = "\t%title%\n%msgs%";

	protected LogBlockFormatter formatter = new LogBlockFormatter();

	public ConsoleLogWriter() {
		formatter.setFormat(DEFAULT_FORMAT);
		formatter.setInfoFormat(DEFAULT_INFO_FORMAT);
	}

	@Override
	protected void write(LogPacket packet) throws IOException {
		// System.out is read at each write, so a stream set later by System.setOut is used.
		System.out.print(formatter.apply(packet.getLogBlock()));
	}

	@Override
	public void flush() throws IOException {
		System.out.flush();
	}

	/**
	 * Flushes only: System.out stays open.
	 */
	@Override
	public void close() throws IOException {
		flush();
	}
}
