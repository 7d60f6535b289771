package com.intellij.platform.split.connection.wire.metrics

/** What the wire counts: nothing, totals, or each entity's traffic. */
enum class MetricsMode { None, Total, PerEntity }
