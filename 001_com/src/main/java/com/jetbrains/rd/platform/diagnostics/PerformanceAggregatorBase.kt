package com.jetbrains.rd.platform.diagnostics

import com.intellij.openapi.diagnostic.Logger
import com.jetbrains.rd.util.lifetime.Lifetime
import java.util.concurrent.CopyOnWriteArrayList

enum class MetricUnit(val suffix: String) {
  Millisecond("ms")
}

/** Receives each measured value of an aggregator. */
interface IMetricConsumer {
  fun consumeValue(value: Double, comment: String?)
}

/**
 * Collects measured values while its lifetime lives and passes each to its consumers. Every
 * aggregator sums its values and logs the total when the lifetime ends.
 */
abstract class PerformanceAggregatorBase<T : PerformanceAggregatorBase<T>>(
  private val lifetime: Lifetime,
  val logger: Logger,
  val unit: MetricUnit,
  val watchdogName: String,
) {
  private val consumers = CopyOnWriteArrayList<IMetricConsumer>()

  init {
    consumers += SumConsumer(lifetime, logger, watchdogName)
  }

  @Suppress("UNCHECKED_CAST")
  fun addConsumer(consumer: IMetricConsumer): T {
    consumers += consumer
    return this as T
  }

  /** Public because the public inline measuring functions of subclasses call it. */
  fun checkPolicy(): Boolean = lifetime.isAlive

  fun addValue(value: Long, comment: String?) {
    for (consumer in consumers) consumer.consumeValue(value.toDouble(), comment)
  }
}

fun logMeasurement(logger: Logger, name: String, value: Long, unit: MetricUnit) {
  logger.info("$name: $value ${unit.suffix}")
}

fun logMeasuredTime(logger: Logger, name: String, timeMs: Long, comment: String? = null) {
  logger.info("$name: $timeMs ${MetricUnit.Millisecond.suffix}" + (comment?.let { " ($it)" } ?: ""))
}
