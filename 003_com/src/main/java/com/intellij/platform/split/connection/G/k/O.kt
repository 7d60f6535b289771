package com.intellij.platform.split.connection.G.k

import com.intellij.codeWithMe.ClientId
import com.intellij.platform.split.connection.G.G.G.Z

/** Asks the gateway whether the client may join with the probed status. */
object O {
  sealed interface Result

  /** The status the gateway gives for the client: accepted, refused, or no answer for an unreachable backend. */
  fun x(clientId: ClientId, gateway: String, status: Z.Status): Result? = when (status.name) {
    "Reachable" -> r(clientId)
    "Unreachable" -> null
    else -> V(status.name)
  }
}

/** The gateway refused the client. */
class V(val reason: String) : O.Result

/** The gateway accepted the client. */
class r(val clientId: ClientId) : O.Result
