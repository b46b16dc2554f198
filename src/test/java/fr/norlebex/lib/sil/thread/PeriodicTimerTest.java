package fr.norlebex.lib.sil.thread;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class PeriodicTimerTest {

  @Test
  void sleepsWhatIsLeftOfThePeriod() throws InterruptedException {
    PeriodicTimer timer = new PeriodicTimer(200);
    // t0 is taken before start, so the measured span covers the whole wait.
    long t0 = System.nanoTime();
    timer.start();
    timer.sleepIfNeeded();
    // Just after start, close to a whole period; noise can only make it longer.
    assertTrue((System.nanoTime() - t0) / 1_000_000 >= 195);
  }
}
