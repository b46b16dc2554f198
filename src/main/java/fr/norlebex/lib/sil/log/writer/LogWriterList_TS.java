/*
 * Makes LogWriterList usable from several threads by locking the instance around every public
 * method, so consume never walks the list while it changes. Each writer's consume, flush or close
 * runs under the lock, so one slow writer holds back other threads.
 */
package fr.norlebex.lib.sil.log.writer;

import fr.norlebex.lib.sil.log.crt.ILogWriter;
import fr.norlebex.lib.sil.log.crt.LogPacket;

import java.io.IOException;

/**
 * Thread-safe LogWriterList: every call locks the list.
 */
public class LogWriterList_TS extends LogWriterList {

	@Override
	public synchronized void add(ILogWriter toAdd) {
		super.add(toAdd);
	}

	@Override
	public synchronized void remove(ILogWriter toRemove) {
		super.remove(toRemove);
	}

	@Override
	public synchronized LogWriterList removeWriters(Class<?> writerClass) {
		return super.removeWriters(writerClass);
	}

	@Override
	public synchronized void consume(LogPacket packet) throws IOException {
		super.consume(packet);
	}

	@Override
	public synchronized void flush() throws IOException {
		super.flush();
	}

	@Override
	public synchronized void close() throws IOException {
		super.close();
	}
}
