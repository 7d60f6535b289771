/*
 * Adds every consumed value to a running total and logs that total, cut to a Long, under
 * "<watchdogName>.sum" when the given lifetime terminates. With trace logging enabled, each value
 * is also logged under "<watchdogName>.N<index>".
 */
package com.jetbrains.rd.platform.diagnostics

import com.intellij.openapi.diagnostic.Logger
import com.jetbrains.rd.util.lifetime.Lifetime

internal class SumConsumer(lifetime: Lifetime, val logger: Logger, val watchdogName: String): IMetricConsumer {
    init {
        lifetime.onTermination {
            logSum(this)
        }
    }
    private var sum: Double = 0.0
    private var traceCount = 0

    override fun consumeValue(value: Double, comment: String?) {
        sum += value

        if (logger.isTraceEnabled) {
            // traceCount advances only while tracing, so the N indices count traced values, not
            // all consumed ones.
            logMeasuredTime(logger, "$watchdogName.N${traceCount++}", value.toLong(), comment)
        }
    }

    private fun logSum(consumer: SumConsumer) {
        logMeasuredTime(logger, "$watchdogName.sum", consumer.sum.toLong())
    }
}
