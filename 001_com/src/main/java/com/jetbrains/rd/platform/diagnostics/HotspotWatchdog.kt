package com.jetbrains.rd.platform.diagnostics

import com.intellij.openapi.diagnostic.Logger
import com.jetbrains.rd.util.lifetime.Lifetime
import java.time.Duration
import java.util.concurrent.TimeUnit

/**
 * Watchdog which measures the time of actions and passes the values to its consumers
 */
class HotspotWatchdog(lifetime: Lifetime, logger: Logger, watchdogName: String) :
  PerformanceAggregatorBase<HotspotWatchdog>(lifetime, logger, MetricUnit.Millisecond, watchdogName)  {
  /**
   * Adds a consumer which checks the cumulative time of actions within the given interval against the timeLimit.
   *
   * @param timeLimit limit of cumulative time of any actions within the given interval
   * @param observationInterval the interval of observation
   */
  fun withTimeLimitOnInterval(timeLimit: Duration, observationInterval: Duration) : HotspotWatchdog =
    addConsumer(TimeLimitOnIntervalConsumer(logger, watchdogName, timeLimit, observationInterval))

  /**
   * Measures execution time of action and pushes it to the aggregation consumers
   * @param comment additional info for the consumer like a method name
   * @return result of action
   */
  inline fun <T> measure(comment: String? = null, action: () -> T): T =
    if (checkPolicy()) {
      // nanoTime is used because it is monotonic and suited to elapsed time, unlike wall-clock
      // time.
      val start = System.nanoTime()
      // The finally block records the duration even when the action throws.
      try {
        action()
      } finally {
        val end = System.nanoTime()
        // Integer conversion truncates, so 1,999,999 ns is recorded as 1 ms.
        val duration = TimeUnit.NANOSECONDS.toMillis(end - start)
        addValue(duration, comment)
      }
    } else action()
}
