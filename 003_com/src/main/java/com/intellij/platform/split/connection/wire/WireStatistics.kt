package com.intellij.platform.split.connection.wire

import com.intellij.platform.split.connection.wire.entity.stats.EntityStatistics
import com.intellij.platform.split.connection.wire.metrics.MetricsMode
import com.jetbrains.rd.framework.RdId
import java.util.concurrent.ConcurrentHashMap

/** The wire's traffic statistics, per entity when its mode says so. */
class WireStatistics(private val mode: MetricsMode) {
  private val perEntity = ConcurrentHashMap<RdId, EntityStatistics>()

  fun metricsMode(): MetricsMode = mode

  fun statisticsFor(id: RdId): EntityStatistics = perEntity.getOrPut(id) { EntityStatistics() }
}
