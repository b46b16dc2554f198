/*
 * Base thread owning a PeriodicTimer built from the constructor delay; the delay accessors forward
 * to it, and unhandledException logs errors.
 */
package fr.norlebex.lib.sil.thread;

import fr.norlebex.lib.sil.log.Log;

public abstract class PeriodicThreadBase extends Thread {

  protected PeriodicTimer timer;

  public int getSleepDelay() {
    return this.timer.getSleepDelay();
  }
  public void setSleepDelay(int ms) {
    this.timer.setSleepDelay(ms);
  }

  public PeriodicThreadBase(int sleepDelayMs) {
    this.timer = new PeriodicTimer(sleepDelayMs);
  }

  protected void unhandledException(Exception e) {
    Log.printError(e);
  }

  /**
   * Waits for this thread to finish; an interruption ends the wait early without being reported.
   */
  public void tryJoin() {
    try {
      this.join();
    }
    catch (InterruptedException e) {  }
  }

}
