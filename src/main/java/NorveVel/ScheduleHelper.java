/*
 * Static pass-throughs to a Guava ListeningScheduledExecutorService. Each method forwards its
 * arguments unchanged and returns the executor's future as a raw ScheduledFuture. Any rejection or
 * invalid-argument error comes straight from the executor.
 */
package NorveVel;

import com.google.common.util.concurrent.ListeningScheduledExecutorService;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ScheduleHelper {
  public static ScheduledFuture scheduleRunnable(ListeningScheduledExecutorService executor, Runnable command, long delay, TimeUnit unit) {
    return executor.schedule(command, delay, unit);
  }

  public static ScheduledFuture scheduleCallable(ListeningScheduledExecutorService executor, Callable callable, long delay, TimeUnit unit) {
    return executor.schedule(callable, delay, unit);
  }

  /**
   * Period is measured between start times, so a run that overruns delays the next start; runs
   * never overlap.
   */
  public static ScheduledFuture scheduleAtFixedRate(ListeningScheduledExecutorService executor, Runnable command, long initialDelay, long period, TimeUnit unit) {
    return executor.scheduleAtFixedRate(command, initialDelay, period, unit);
  }

  /**
   * Unlike the fixed-rate form, delay is counted from the end of each run to the start of the
   * next.
   */
  public static ScheduledFuture scheduleWithFixedDelay(ListeningScheduledExecutorService executor, Runnable command, long initialDelay, long delay, TimeUnit unit) {
    return executor.scheduleWithFixedDelay(command, initialDelay, delay, unit);
  }
}
