package com.jetbrains.rdclient.requests

import com.intellij.openapi.client.ClientAppSession
import com.intellij.util.messages.Topic
import com.jetbrains.rd.ide.model.RdResponse

/** What a patch operation does with the editors' state. */
sealed class PatchItemOperationType {
  data object Apply : PatchItemOperationType()
  data object Rollback : PatchItemOperationType()
  data object SoftRollback : PatchItemOperationType()
  data object Merge : PatchItemOperationType()
}

/** A request the frontend queues for the backend. */
abstract class FrontendAsyncRequest {
  /** System.nanoTime() when the request was queued; null before. */
  var submissionTime: Long? = null

  /** The action that made the request, or null. */
  open fun actionIdOrNull(): String? = null
}

/** Follows requests from the queue to the backend's answer. */
interface FrontendAsyncRequestListener {
  fun requestSubmitted(session: ClientAppSession, request: FrontendAsyncRequest)

  fun requestsSent(session: ClientAppSession, requests: List<FrontendAsyncRequest>)

  fun requestCompleted(session: ClientAppSession, request: FrontendAsyncRequest, response: RdResponse)

  companion object {
    @JvmField
    val TOPIC: Topic<FrontendAsyncRequestListener> = Topic(FrontendAsyncRequestListener::class.java)
  }
}
