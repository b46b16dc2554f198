package fr.norlebex.lib.sil.thread;

import fr.norlebex.lib.sil.DebugBox;

/**
 * Timer that tells a loop how long to sleep to keep a fixed period.
 */
public class PeriodicTimer extends TimeWatcher {

  public static int DEFAULT_DELAY = 1000;

  protected volatile int sleepDelayMs;

  public int getSleepDelay() { return sleepDelayMs; }
  public void setSleepDelay(int ms) {
    // The delay must be strictly positive; sleepIfNeeded divides by it, so zero would throw
    // ArithmeticException.
    DebugBox.predicate(ms>0);  //TODO minimal value !!
    this.sleepDelayMs = ms;
  }

  public PeriodicTimer() {
    this.setSleepDelay(DEFAULT_DELAY);
    // Only the no-argument constructor starts timing; with the other one the caller must call
    // start itself.
    start();
  }

  public PeriodicTimer(int sleepDelayMs) {
    this.setSleepDelay(sleepDelayMs);
  }

  public void sleepIfNeeded() throws InterruptedException {
    this.stop();
    // What is left of the current period, e.g. 2300 ms elapsed with a 1000 ms period sleeps
    // 700 ms.
    long delta = this.sleepDelayMs - this.elapsed().toMillis() % this.sleepDelayMs;
    Thread.sleep(delta);
  }
}
