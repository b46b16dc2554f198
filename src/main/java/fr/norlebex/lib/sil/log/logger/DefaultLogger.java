/*
 * Asynchronous logger: consume only appends packets to a concurrent queue, and a ThreadLogWriter
 * is started in the constructor and given this logger. flushQueue drains the queue into the
 * thread-safe writer list. close interrupts that thread, drains what is left, then closes the
 * writers.
 */
package fr.norlebex.lib.sil.log.logger;

import fr.norlebex.lib.sil.log.crt.ILogChannelFilter;
import fr.norlebex.lib.sil.log.crt.ILogWriter;
import fr.norlebex.lib.sil.log.crt.LogPacket;
import fr.norlebex.lib.sil.log.filter.LogChannelFilterByLevel;
import fr.norlebex.lib.sil.log.writer.LogWriterList;
import fr.norlebex.lib.sil.log.writer.LogWriterList_TS;

import java.io.IOException;
import java.util.concurrent.ConcurrentLinkedQueue;

public class DefaultLogger extends LoggerBase {

	protected ConcurrentLinkedQueue<LogPacket> queue 
		= new ConcurrentLinkedQueue<LogPacket>();
	
	protected ThreadLogWriter logThread;
	
	protected LogWriterList_TS writers = new LogWriterList_TS();

	public DefaultLogger() {
		this(new LogChannelFilterByLevel());
	}
	public DefaultLogger(ILogChannelFilter frontFilter) {
		super(frontFilter);
		logThread = new ThreadLogWriter(this);
		logThread.start();		
	}	
	
	public void addWriter(ILogWriter toAdd) {
		writers.add(toAdd);
	}
	public void removeWriter(ILogWriter toRemove) {
		writers.remove(toRemove);
	}
	public LogWriterList removeWriters(Class<?> writerClass) {
		return writers.removeWriters(writerClass);
	}

	@Override
	public void consume(LogPacket packet) throws IOException {
		queue.add(packet);
	}

	@Override
	public void close() throws IOException {
		logThread.interrupt();
		// Draining before writers.close lets packets queued before close still reach open writers.
		flush();
		writers.close();
	}

	@Override
	public void flush() throws IOException {
		flushQueue();
	}
	
	public void flushQueue() throws IOException {
		LogPacket lp;
		// poll returns null once the queue is empty, which ends the drain; packets added during
		// the loop are taken too.
		while((lp = queue.poll()) != null) {
			writers.consume(lp);
		}		
	}
}
