package com.jetbrains.thinclient.api

/** Timeouts of the connection, and the backoff between reconnection attempts. */
object Timeouts {
  val backoff = Backoff(initialDelay = 500, maxDelay = 30_000)

  /** Delays, in milliseconds, that double from the initial one up to the maximum. */
  class Backoff(private val initialDelay: Long, private val maxDelay: Long) {
    fun policy(): Policy = Policy()

    inner class Policy {
      private var next = initialDelay

      fun nextDelay(): Long = next.also { next = (next * 2).coerceAtMost(maxDelay) }
    }
  }
}
