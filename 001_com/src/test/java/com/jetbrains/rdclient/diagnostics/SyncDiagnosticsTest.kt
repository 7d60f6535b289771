package com.jetbrains.rdclient.diagnostics

import com.intellij.openapi.editor.LogicalPosition
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.ide.editor.EditorSynchronizer
import com.jetbrains.rd.ide.model.RdEditorVersion
import com.jetbrains.rd.ide.model.RdFailureResponse
import com.jetbrains.rd.ide.model.RdInitialCaretStateSnapshot
import com.jetbrains.rd.ide.model.RdNoEditorFoundResponse
import com.jetbrains.rd.ide.model.RdResponse_Unknown
import com.jetbrains.rd.ide.model.RdRetryResponse
import com.jetbrains.rd.ide.model.RdSuccessResponse
import com.jetbrains.rd.tracing.SyncEventsLogger
import com.jetbrains.rd.tracing.SyncEventsLogger.ResponseType
import com.jetbrains.rdclient.RdClientTestBase
import com.jetbrains.rdclient.document.bindEditorSynchronizer
import com.jetbrains.rdclient.requests.FrontendAsyncRequest
import com.jetbrains.rdclient.requests.FrontendAsyncRequestListener
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class SyncDiagnosticsTest : RdClientTestBase() {
  private class TypingRequest(submitted: Boolean) : FrontendAsyncRequest() {
    init {
      if (submitted) submissionTime = System.nanoTime()
    }

    override fun actionIdOrNull() = "EditorEnter"
  }

  private fun field(index: Int, name: String) = events[index].fields[name]

  @Test
  fun `the registered request logger records queue time and how each request completed`() {
    assertTrue("created application listener ${FrontendRequestsLogger::class.java.name}" in output)
    recordSyncEvents()
    val publisher = host.application.messageBus.syncPublisher(FrontendAsyncRequestListener.TOPIC)
    publisher.requestSubmitted(session, TypingRequest(true))
    publisher.requestsSent(session, listOf(TypingRequest(true), TypingRequest(false)))
    assertEquals(listOf("request.queued"), events.map { it.name })
    assertEquals("EditorEnter", field(0, "action_id"))

    events.clear()
    val responses = listOf(RdSuccessResponse(), RdRetryResponse(), RdNoEditorFoundResponse(), RdFailureResponse("no"), RdResponse_Unknown(RdId(1), ByteArray(0)))
    responses.forEach { publisher.requestCompleted(session, TypingRequest(true), it) }
    publisher.requestCompleted(session, TypingRequest(false), RdSuccessResponse())
    assertEquals(listOf(ResponseType.SUCCESS, ResponseType.RETRY, ResponseType.FAILURE_EDITOR_UNBOUND_RECENTLY, ResponseType.FAILURE, ResponseType.UNKNOWN),
                 events.map { it.fields["response_type"] })
    assertEquals("TypingRequest", field(0, "request_type"))
  }

  @Test
  fun `conflicts are counted from the first that counts and summed into one rebase`() {
    recordSyncEvents()
    val tracker = ConflictTracker(batchSize = 4)
    tracker.reportSummary()
    tracker.trackConflict(TypingRequest(true), 0)
    assertEquals(0, events.size)

    tracker.trackConflict(TypingRequest(true), 2)
    tracker.trackConflict(null, 3)
    tracker.trackRestoredChanges(1)
    tracker.reportSummary()
    assertEquals(listOf("conflict", "conflict", "rebase"), events.map { it.name })
    assertEquals(ConflictTracker.ConflictEvent(2, TypingRequest::class.java, "EditorEnter"), tracker.primaryConflict)
    assertEquals(listOf(5, 1, 4, "TypingRequest", 4), listOf("conflicts", "restored", "accepted", "request_type", "batch_size").map { field(2, it) })
  }

  @Test
  fun `a caret moved by a rebase is reported once, with its distance and whether it was initial`() {
    recordSyncEvents()
    val moved = newEditor("one\ntwo\nthree")
    val still = newEditor("text")
    moved.caretModel.moveToOffset(1)
    moved.bindEditorSynchronizer(lifetime, session, object : EditorSynchronizer {
      override val version = RdEditorVersion(-1)
      override fun resetVersion(version: RdEditorVersion) {}
      override fun receiveFocusRequestFromModel(descriptor: String) {}
      override fun receiveSelection(snapshot: RdInitialCaretStateSnapshot) {}
      override fun receiveScrollingRequest(info: Int) {}
    })
    val tracker = CaretMovementTracker()
    tracker.trackEditor(moved)
    tracker.trackEditor(still)
    moved.caretModel.moveToOffset(10)
    tracker.trackEditor(moved)
    tracker.reportAllMovements(ConflictTracker(batchSize = 1))
    tracker.reportAllMovements(ConflictTracker(batchSize = 1))

    assertEquals(LogicalPosition(2, 2), moved.caretModel.logicalPosition)
    assertEquals(listOf("caret.changed"), events.map { it.name })
    assertEquals(listOf(true, 9, 2, 1, SyncEventsLogger.RebaseSessionType.OTHER),
                 listOf("initial", "offset_diff", "line_diff", "column_diff", "session_type").map { field(0, it) })
  }
}
