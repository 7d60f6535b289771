package com.jetbrains.rd.tracing

import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.fileTypes.FileType
import com.intellij.util.messages.Topic

/**
 * Usage events of the frontend-backend sync: conflicts and rebases of editor changes, caret jumps
 * after them, and how long requests queued and took. Each event goes to the debug log and to the
 * application's [TOPIC].
 */
object SyncEventsLogger {
  /** What started a rebase of frontend changes onto the backend's. */
  enum class RebaseSessionType { OTHER }

  enum class ResponseType { SUCCESS, RETRY, FAILURE_EDITOR_UNBOUND_RECENTLY, FAILURE, UNKNOWN }

  /** One event: its name and its fields, in order. */
  data class Event(val name: String, val fields: Map<String, Any?>)

  fun interface Listener {
    fun logged(event: Event)
  }

  @JvmField
  val TOPIC: Topic<Listener> = Topic(Listener::class.java)

  private val LOG = Logger.getInstance(SyncEventsLogger::class.java)

  fun logCaretChange(isInitial: Boolean, offsetDifference: Int, lineDifference: Int, columnDifference: Int,
                     sessionType: RebaseSessionType, requestType: Class<*>?, actionId: String?, fileType: FileType?) =
    log("caret.changed", "initial" to isInitial, "offset_diff" to offsetDifference, "line_diff" to lineDifference,
        "column_diff" to columnDifference, "session_type" to sessionType, "request_type" to requestType?.simpleName,
        "action_id" to actionId, "file_type" to fileType?.name)

  fun logConflict(sessionType: RebaseSessionType, conflicts: Int, requestType: Class<*>?, actionId: String?) =
    log("conflict", "session_type" to sessionType, "conflicts" to conflicts, "request_type" to requestType?.simpleName, "action_id" to actionId)

  fun logRebase(sessionType: RebaseSessionType, conflicts: Int, restored: Int, accepted: Int, requestType: Class<*>?, actionId: String?,
                durationMs: Long, batchSize: Int) =
    log("rebase", "session_type" to sessionType, "conflicts" to conflicts, "restored" to restored, "accepted" to accepted,
        "request_type" to requestType?.simpleName, "action_id" to actionId, "duration_ms" to durationMs, "batch_size" to batchSize)

  fun logRequestInQueueDuration(requestType: Class<*>, durationMs: Long, actionId: String?) =
    log("request.queued", "request_type" to requestType.simpleName, "duration_ms" to durationMs, "action_id" to actionId)

  fun logRequestCompleted(requestType: Class<*>, responseType: ResponseType, durationMs: Long, actionId: String?) =
    log("request.completed", "request_type" to requestType.simpleName, "response_type" to responseType, "duration_ms" to durationMs,
        "action_id" to actionId)

  private fun log(name: String, vararg fields: Pair<String, Any?>) {
    val event = Event(name, linkedMapOf(*fields))
    if (LOG.isDebugEnabled) LOG.debug(event.toString())
    ApplicationManager.getApplication()?.messageBus?.syncPublisher(TOPIC)?.logged(event)
  }
}
