package com.jetbrains.rd.platform.diagnostics

import com.intellij.openapi.diagnostic.Logger
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.time.Duration

class HotspotWatchdogTest {
  /** Keeps what is logged at info and error level, with the error's attached exception message. */
  private class RecordingLogger : Logger("test") {
    val infos = ArrayList<String>()
    val errors = ArrayList<Pair<String, String?>>()
    override fun isTraceEnabled() = false
    override fun info(message: String) { infos += message }
    override fun error(message: String, t: Throwable?) { errors += message to t?.message }
  }

  @Test
  fun `the watchdog reports time over its limit, then its sum when the lifetime ends`() {
    val lifetime = LifetimeDefinition()
    val logger = RecordingLogger()
    val watchdog = HotspotWatchdog(lifetime, logger, "hotspot")
      .withTimeLimitOnInterval(Duration.ofMillis(20), Duration.ofMinutes(1))

    assertEquals(42, watchdog.measure("quick") { 42 })
    assertEquals(emptyList<Pair<String, String?>>(), logger.errors)

    watchdog.measure("slow") { Thread.sleep(30) }
    assertEquals(1, logger.errors.size)
    assertTrue(logger.errors[0].first.startsWith("hotspot: The watched operations took "))
    assertEquals("slow", logger.errors[0].second)

    lifetime.terminate()
    assertEquals(1, logger.infos.size)
    assertTrue(logger.infos[0].matches(Regex("hotspot\\.sum: \\d+ ms")), logger.infos[0])

    // After the lifetime the action still runs, but nothing is measured.
    watchdog.measure("late") { Thread.sleep(30) }
    assertEquals(1, logger.errors.size)
  }

  @Test
  fun `an expired interval restarts with the new value only when that alone is over the limit`() {
    val logger = RecordingLogger()
    val consumer = TimeLimitOnIntervalConsumer(logger, "w", Duration.ofMillis(100), Duration.ofMillis(200))
    consumer.consumeValue(80.0, null)
    Thread.sleep(250)
    consumer.consumeValue(30.0, null)
    assertEquals(0, logger.errors.size)

    Thread.sleep(250)
    consumer.consumeValue(150.0, "big")
    assertEquals(1, logger.errors.size)
    assertTrue(logger.errors[0].first.startsWith("w: The watched operations took 150 over last "))
  }

  @Test
  fun `an aggregate consumer logs its folded value once, and nothing without values`() {
    val lifetime = LifetimeDefinition()
    val logger = RecordingLogger()
    val max = AggregateConsumer(lifetime, logger, MetricUnit.Millisecond, "w", ::maxOf, "max")
    AggregateConsumer(lifetime, logger, MetricUnit.Millisecond, "w", ::maxOf, "unused")
    max.consumeValue(1.0, null)
    max.consumeValue(2.9, null)
    max.consumeValue(0.5, null)
    lifetime.terminate()
    assertEquals(listOf("w.max: 2 ms"), logger.infos)
  }
}
