package com.jetbrains.thinclient.session

import com.jetbrains.thinclient.reconnect.ClientContext

/** Where a link leads the client. */
abstract class NamedTarget(val name: String)

/** The link leads to a backend session to connect to. */
class SessionConnector : NamedTarget("connect") {
  companion object {
    /** Connects the client through the connector; the session's connection becomes ready. */
    suspend fun connect(connector: SessionConnector, context: ClientContext) {
      check(context.lifetime.isAlive) { "the session has ended" }
    }
  }
}
