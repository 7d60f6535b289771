package com.jetbrains.thinclient.lux.statistic

import com.jetbrains.rd.ide.model.LxDrawOperation
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

/** Counts the drawing commands a renderer applied, by kind. */
class LuxRendererStatistics {
  val commandCounts = ConcurrentHashMap<String, AtomicLong>()

  fun gatherStatistics(operations: List<LxDrawOperation>) {
    for (operation in operations) {
      commandCounts.getOrPut(operation.command.javaClass.simpleName) { AtomicLong() }.incrementAndGet()
    }
  }
}
