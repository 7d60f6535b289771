/*
 * Raises a logged error when the values consumed within one observation interval add up past a
 * time limit. Values are compared directly against the limit in milliseconds. Each error, and each
 * expired interval, restarts the window from the current nanoTime.
 */
package com.jetbrains.rd.platform.diagnostics

import com.intellij.openapi.diagnostic.Logger
import java.time.Duration
import java.util.concurrent.TimeUnit

internal class TimeLimitOnIntervalConsumer(
    val logger: Logger,
    val watchdogName: String,
    timeLimit: Duration,
    observationInterval: Duration
) : IMetricConsumer {
    private val timeLimitMs = timeLimit.toMillis()
    private val observationIntervalMs = observationInterval.toMillis()
    private var currentIntervalStart = 0L
    private var currentIntervalElapsed = 0L

    init {
        clearCurrentInterval()
    }

    fun clearCurrentInterval() {
        currentIntervalStart = System.nanoTime()
        currentIntervalElapsed = 0
    }

    override fun consumeValue(value: Double, comment: String?) {
        val l = value.toLong()
        currentIntervalElapsed += l

        val timeSinceIntervalStartMs =
            TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - currentIntervalStart)
        // Once the interval has expired, a value within the limit opens a fresh window and is
        // dropped. A larger value seeds the new window and fails the check below at once. Example:
        // limit 1000 and value 1500 after expiry gives elapsed 1500, so an error is logged.
        if (timeSinceIntervalStartMs > observationIntervalMs) {
            clearCurrentInterval()
            if (l <= timeLimitMs) return
            else currentIntervalElapsed = l
        }

        // Example: limit 1000 with values 400, 400 and 300 inside one interval gives 1100, which
        // triggers the error and resets the window.
        if (currentIntervalElapsed > timeLimitMs) {
            logger.error("$watchdogName: The watched operations took $currentIntervalElapsed over last $timeSinceIntervalStartMs", comment?.let { Exception(it) })
            clearCurrentInterval()
        }
    }
}
