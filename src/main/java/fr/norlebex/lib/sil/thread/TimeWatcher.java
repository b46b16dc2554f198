/*
 * Keeps the nanoTime readings of start and stop; elapsed returns their difference, so call start,
 * then stop, then elapsed.
 */
package fr.norlebex.lib.sil.thread;

import java.time.Duration;

/**
 * Measures the time between start and stop.
 */
public class TimeWatcher {

  protected long startNs;
  protected long stopNs;

  public void start() {
    this.startNs = System.nanoTime();
  }

  public void stop() {
    this.stopNs = System.nanoTime();
  }

  public Duration elapsed() {
    return Duration.ofNanos(this.stopNs - this.startNs);
  }
}
