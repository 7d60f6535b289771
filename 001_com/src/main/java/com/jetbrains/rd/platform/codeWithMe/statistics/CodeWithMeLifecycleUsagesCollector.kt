package com.jetbrains.rd.platform.codeWithMe.statistics

import com.intellij.openapi.diagnostic.Logger

/** Usage statistics of the client's connection lifecycle. */
object CodeWithMeLifecycleUsagesCollector {
  /** Records the lifecycle events; the statistics service is a host program, so they go to the log. */
  object CodeWithMeLifecycleLogger {
    private val log = Logger.getInstance(CodeWithMeLifecycleUsagesCollector::class.java)

    fun onConnectionFailed(projectId: String, pingDirect: Int, pingUiThread: Int) =
      log.info("connection failed: project=$projectId ping=$pingDirect/$pingUiThread")

    fun onReconnectionSucceeded(
      sessionId: String, isReconnection: Boolean, projectId: String, pingDirect: Int, pingUiThread: Int,
      durationMs: Long, transport: String, flowType: String,
    ) = log.info("reconnected: session=$sessionId project=$projectId in ${durationMs}ms over $transport ($flowType), reconnection=$isReconnection, ping=$pingDirect/$pingUiThread")

    fun onReconnectionFailed(sessionId: String, isReconnection: Boolean, projectId: String, pingDirect: Int, pingUiThread: Int) =
      log.info("reconnection failed: session=$sessionId project=$projectId reconnection=$isReconnection ping=$pingDirect/$pingUiThread")
  }
}
