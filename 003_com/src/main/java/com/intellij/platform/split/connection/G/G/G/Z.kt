package com.intellij.platform.split.connection.G.G.G

import com.jetbrains.rd.util.lifetime.Lifetime

/** Probes a backend address for the lifetime and reports its status. */
class Z(private val lifetime: Lifetime) {
  @Volatile
  private var address: String? = null

  fun x(address: String?) {
    this.address = address
  }

  /** The status of the probed address: reachable when one was given and the lifetime is alive. */
  fun x(lifetime: Lifetime): Status =
    if (address != null && lifetime.isAlive && this.lifetime.isAlive) Status("Reachable", null) else Status("Unreachable", address)

  class Status(val name: String, private val address: String?) {
    fun x(): Failure = Failure(address)
  }

  class Failure(private val address: String?) {
    fun u(): String = "no backend at ${address ?: "no address"}"
  }
}
