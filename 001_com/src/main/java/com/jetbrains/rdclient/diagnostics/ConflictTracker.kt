/*
 * Totals the conflicts in one rebase session, logging each batch as it arrives and remembering the
 * first as the primary conflict. reportSummary then logs the total, the restored and accepted
 * counts, and the time since construction, all tagged with the primary conflict's request type and
 * action id.
 */
package com.jetbrains.rdclient.diagnostics

import com.jetbrains.rd.tracing.SyncEventsLogger
import com.jetbrains.rdclient.requests.FrontendAsyncRequest
import kotlin.time.Duration.Companion.nanoseconds

class ConflictTracker(val sessionType: SyncEventsLogger.RebaseSessionType = SyncEventsLogger.RebaseSessionType.OTHER, val batchSize: Int) {
  /**
   * Captured at construction, so the reported duration covers the tracker's whole lifetime.
   */
  private val startTime: Long = System.nanoTime()

  var primaryConflict: ConflictEvent? = null
  private var restoredChangesCount: Int = 0

  private var totalConflictsCount: Int = 0

  fun trackConflict(request: FrontendAsyncRequest?, conflicts: Int) {
    // Zero or negative counts are ignored, so they can neither become primary nor change the
    // total.
    if (conflicts <= 0) return
    totalConflictsCount += conflicts
    val requestType = request?.javaClass
    val actionId: String? = request?.actionIdOrNull()
    // Only the first positive conflict becomes primary; later ones are logged but not kept.
    if (primaryConflict == null) {
      primaryConflict = ConflictEvent(conflicts, requestType, actionId)
    }

    SyncEventsLogger.logConflict(sessionType, conflicts, requestType, actionId)
  }

  fun trackRestoredChanges(count: Int) {
    restoredChangesCount += count
  }

  fun reportSummary() {
    // No summary is logged for a session without conflicts.
    if (totalConflictsCount == 0) return
    val primaryConflict = requireNotNull(primaryConflict) {
      "totalConflictsCount > 0 but primaryConflict is null"
    }

    val durationMs = (System.nanoTime() - startTime).nanoseconds.inWholeMilliseconds
    // Example: 5 conflicts with 2 restored changes gives 3 accepted.
    val acceptedChanges = totalConflictsCount - restoredChangesCount
    SyncEventsLogger.logRebase(sessionType, totalConflictsCount, restoredChangesCount, acceptedChanges, primaryConflict.requestType, primaryConflict.actionId, durationMs, batchSize)
  }

  data class ConflictEvent(val conflictsCount: Int, val requestType: Class<*>?, val actionId: String?)
}
