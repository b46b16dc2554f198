package fr.norlebex.lib.sil.log.writer;

import fr.norlebex.lib.sil.log.crt.ILogWriter;
import fr.norlebex.lib.sil.log.crt.LogPacket;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * A list of writers that is itself a writer: each call goes to every writer, in order.
 */
public class LogWriterList implements ILogWriter {

	/**
	 * Not synchronized; LogWriterList_TS locks every call.
	 */
	protected ArrayList<ILogWriter> writers = new ArrayList<ILogWriter>();

	public void add(ILogWriter toAdd) {
		writers.add(toAdd);
	}

	public void remove(ILogWriter toRemove) {
		writers.remove(toRemove);
	}

	/**
	 * Removes the writers that are instances of the given class
	 * @return the removed writers
	 */
	public LogWriterList removeWriters(Class<?> writerClass) {
		LogWriterList removed = new LogWriterList();
		Iterator<ILogWriter> iter = writers.iterator();
		// Removed through the iterator, as removing from the list while walking it throws
		// ConcurrentModificationException.
		while (iter.hasNext()) {
			ILogWriter writer = iter.next();
			if (writerClass.isInstance(writer)) {
				iter.remove();
				removed.add(writer);
			}
		}
		return removed;
	}

	@Override
	public void consume(LogPacket packet) throws IOException {
		// The first writer to throw stops the loop; the writers after it do not get the packet.
		for (ILogWriter writer : writers) {
			writer.consume(packet);
		}
	}

	@Override
	public void flush() throws IOException {
		for (ILogWriter writer : writers) {
			writer.flush();
		}
	}

	@Override
	public void close() throws IOException {
		// The first writer to throw stops the loop, so the writers after it stay open.
		for (ILogWriter writer : writers) {
			writer.close();
		}
	}
}
