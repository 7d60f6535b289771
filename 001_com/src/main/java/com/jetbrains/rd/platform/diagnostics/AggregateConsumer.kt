/*
 * Folds every consumed value into one running Double with aggregateFunc and, when the lifetime
 * terminates, logs that single result once, as a Long in the given unit, under
 * "watchdogName.metricName"; nothing is logged if no value arrived.
 */
package com.jetbrains.rd.platform.diagnostics

import com.intellij.openapi.diagnostic.Logger
import com.jetbrains.rd.util.lifetime.Lifetime

internal class AggregateConsumer(lifetime: Lifetime,
                                 val logger: Logger,
                                 val unit: MetricUnit,
                                 val watchdogName: String,
                                 val aggregateFunc: (Double, Double) -> Double,
                                 val metricName: String): IMetricConsumer {
    companion object {
        private fun logFinalValue(consumer: AggregateConsumer) {
            consumer.currentValue?.apply {
                logMeasurement(consumer.logger, "${consumer.watchdogName}.${consumer.metricName}", toLong(), consumer.unit)
            }
        }
    }
    init {
        lifetime.onTermination {
            logFinalValue(this)
        }
    }

    private var currentValue : Double? = null

    override fun consumeValue(value: Double, comment: String?) {
        // The first value seeds the aggregate unchanged and later ones are combined with it, e.g.
        // with max, 3.0 then 5.0 yields 5.0; the comment is ignored.
        currentValue = currentValue?.let { aggregateFunc(it, value) } ?: value
    }
}
