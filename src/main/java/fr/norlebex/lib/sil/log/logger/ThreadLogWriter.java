package fr.norlebex.lib.sil.log.logger;

import fr.norlebex.lib.sil.log.Log;
import fr.norlebex.lib.sil.thread.PeriodicThreadBase;

/**
 * Daemon thread writing the queue of a DefaultLogger every Log.DEFAULT_QUEUE_PERIOD ms, until it
 * is interrupted.
 */
public class ThreadLogWriter extends PeriodicThreadBase {

	protected final DefaultLogger logger;

	public ThreadLogWriter(DefaultLogger logger) {
		super(Log.DEFAULT_QUEUE_PERIOD);
		this.logger = logger;
		setName("ThreadLogWriter");
		// A daemon, so a logger never closed does not keep the program alive.
		setDaemon(true);
	}

	@Override
	public void run() {
		timer.start();
		// An interrupt during flushQueue is seen here at the next round; one during the sleep ends
		// through the catch.
		while (!isInterrupted()) {
			try {
				logger.flushQueue();
				timer.sleepIfNeeded();
			}
			catch (InterruptedException e) {
				// The closing logger writes what is left.
				return;
			}
			catch (Exception e) {
				// Other failures are reported and the loop goes on, so one bad write does not stop
				// logging.
				unhandledException(e);
			}
		}
	}
}
