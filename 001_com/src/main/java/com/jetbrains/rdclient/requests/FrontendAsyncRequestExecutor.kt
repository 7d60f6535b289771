package com.jetbrains.rdclient.requests

import com.intellij.openapi.client.ClientAppSession
import java.util.WeakHashMap

/** Numbers the requests the frontend queues to the backend; -1 until one is queued. */
class FrontendAsyncRequestExecutor {
  @Volatile
  var lastQueuedRequest: Long = -1L
    private set

  fun queued(): Long = synchronized(this) { ++lastQueuedRequest }

  companion object {
    private val executors = WeakHashMap<ClientAppSession, FrontendAsyncRequestExecutor>()

    fun getInstance(session: ClientAppSession): FrontendAsyncRequestExecutor =
      synchronized(executors) { executors.getOrPut(session) { FrontendAsyncRequestExecutor() } }
  }
}
