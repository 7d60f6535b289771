package com.jetbrains.thinclient.link

import com.intellij.openapi.diagnostic.Logger
import com.jetbrains.thinclient.reconnect.ConnectionInfo
import com.jetbrains.thinclient.session.NamedTarget
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.net.URI

/** An event of the links the client follows. */
sealed class Event

/** What the target resolver is given: who connects, and the link to check. */
data class ConnectionFlowArguments(val userName: String, val preCheckLink: URI?)

/** How the client got its link, for the lifecycle statistics. */
const val remDevLinkFlowType: String = "link"

/** Follows the links the client is given: one connection process at a time. */
class LinkConnectionLoop(private val userName: String) {
  @Volatile
  var terminated: Boolean = false
    private set

  /** A running connection to a link, whose address can change while it runs. */
  class ConnectionProcess(val urlFlow: MutableStateFlow<ConnectionInfo>, val job: Job)

  object Disconnect : Event()

  class NewConnection(val url: URI) : Event()

  fun getUserName(): String = userName

  fun terminate() {
    terminated = true
  }

  companion object {
    val logger: Logger = Logger.getInstance(LinkConnectionLoop::class.java)
  }
}

/** Keeps the client connected to the address the flow holds, until cancelled. */
suspend fun trackConnection(loop: LinkConnectionLoop, urlFlow: StateFlow<ConnectionInfo>, target: NamedTarget): Nothing {
  LinkConnectionLoop.logger.info("tracking ${urlFlow.value.uri} for ${loop.getUserName()} (${target.name})")
  awaitCancellation()
}
