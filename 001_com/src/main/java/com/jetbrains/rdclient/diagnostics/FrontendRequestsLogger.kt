/*
 * Logs timing for frontend async requests. For each sent batch it logs how long each request
 * waited in the queue; on completion it logs the total time plus a response category. Both times
 * are measured from the request's submissionTime nanoTime stamp, and requests without one are not
 * logged.
 */
package com.jetbrains.rdclient.diagnostics

import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rd.ide.model.RdFailureResponse
import com.jetbrains.rd.ide.model.RdNoEditorFoundResponse
import com.jetbrains.rd.ide.model.RdResponse
import com.jetbrains.rd.ide.model.RdRetryResponse
import com.jetbrains.rd.ide.model.RdSuccessResponse
import com.jetbrains.rd.tracing.SyncEventsLogger
import com.jetbrains.rdclient.requests.FrontendAsyncRequest
import com.jetbrains.rdclient.requests.FrontendAsyncRequestListener
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class FrontendRequestsLogger : FrontendAsyncRequestListener {
  override fun requestSubmitted(session: ClientAppSession, request: FrontendAsyncRequest) {
    // Submissions are not logged.
  }

  override fun requestsSent(session: ClientAppSession, requests: List<FrontendAsyncRequest>) {
    for (sentRequest in requests) {
      sentRequest.submissionTime?.let {
        // Queue time is now minus submission; for example, submitted at 5_000_000_000 ns and sent
        // at 5_250_000_000 ns gives 250 ms.
        SyncEventsLogger.logRequestInQueueDuration(sentRequest.javaClass, it.elapsedSince().inWholeMilliseconds, sentRequest.actionIdOrNull())
      }
    }
  }

  override fun requestCompleted(session: ClientAppSession, request: FrontendAsyncRequest, response: RdResponse) {
    // Measured from submission, so the completion time includes any time spent in the queue.
    val started = request.submissionTime ?: return
    SyncEventsLogger.logRequestCompleted(request.javaClass, response.toResponseType(), started.elapsedSince().inWholeMilliseconds, request.actionIdOrNull())
  }

  /**
   * The first matching branch wins; any other response type maps to UNKNOWN.
   */
  private fun RdResponse.toResponseType(): SyncEventsLogger.ResponseType = when (this) {
    is RdSuccessResponse -> SyncEventsLogger.ResponseType.SUCCESS
    is RdRetryResponse -> SyncEventsLogger.ResponseType.RETRY
    is RdNoEditorFoundResponse -> SyncEventsLogger.ResponseType.FAILURE_EDITOR_UNBOUND_RECENTLY
    is RdFailureResponse -> SyncEventsLogger.ResponseType.FAILURE
    else -> SyncEventsLogger.ResponseType.UNKNOWN
  }

  /**
   * The receiver must be a System.nanoTime reading, because other clocks cannot be subtracted from
   * it meaningfully.
   */
  private fun Long.elapsedSince(): Duration = (System.nanoTime() - this).toDuration(DurationUnit.NANOSECONDS)
}
