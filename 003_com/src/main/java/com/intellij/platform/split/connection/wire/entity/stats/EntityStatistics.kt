package com.intellij.platform.split.connection.wire.entity.stats

import java.util.concurrent.atomic.AtomicLong

/** The messages and bytes the wire carried for one entity. */
class EntityStatistics {
  val messages = AtomicLong()
  val bytes = AtomicLong()
}
