/*
 * Snapshots each editor's primary caret when it is first tracked. Later it logs how far the caret
 * moved in offset, lines and columns, tagged with the session type and primary conflict from a
 * ConflictTracker. trackEditor must run before reportAllMovements, and reporting clears every
 * snapshot so each round starts empty.
 */
package com.jetbrains.rdclient.diagnostics

import com.intellij.openapi.editor.Editor
import com.intellij.openapi.editor.LogicalPosition
import com.jetbrains.rd.ide.model.RdEditorVersion
import com.jetbrains.rd.tracing.SyncEventsLogger
import com.jetbrains.rdclient.document.getEditorSynchronizer
import kotlin.math.abs

class CaretMovementTracker {
  /**
   * Insertion order is kept, so movements are reported in the order editors were first tracked.
   */
  private val originalCaretPositions: MutableMap<Editor, CaretPosition> = LinkedHashMap()

  fun trackEditor(editor: Editor) {
    val caret = editor.caretModel.primaryCaret
    // True only when the synchronizer, its version as an RdEditorVersion, and a caretModelVersion
    // of -1 are all present; any missing piece gives false.
    val isInitial = editor.getEditorSynchronizer()?.version?.let { (it as? RdEditorVersion)?.caretModelVersion == -1 } == true
    // putIfAbsent keeps the earliest snapshot, so tracking an editor twice does not reset its
    // baseline.
    originalCaretPositions.putIfAbsent(editor, CaretPosition(isInitial, caret.offset, caret.logicalPosition))
  }

  fun reportAllMovements(conflictTracker: ConflictTracker) {
    val primaryConflict = conflictTracker.primaryConflict

    for ((editor, originalData) in originalCaretPositions.entries) {
      // Disposed editors are skipped, but the clear below still drops their snapshots.
      if (editor.isDisposed) continue

      val caret = editor.caretModel.primaryCaret
      val newOffset = caret.offset
      val newLogicalPosition = caret.logicalPosition
      if (originalData.logicalPosition != newLogicalPosition) {
        val offsetDifference = abs(newOffset - originalData.offset)
        val lineDifference = abs(newLogicalPosition.line - originalData.logicalPosition.line)
        val columnDifference = abs(newLogicalPosition.column - originalData.logicalPosition.column)
        SyncEventsLogger.logCaretChange(originalData.isInitial, offsetDifference, lineDifference, columnDifference,
                                        conflictTracker.sessionType, primaryConflict?.requestType, primaryConflict?.actionId, editor.virtualFile?.fileType)
      }
    }

    originalCaretPositions.clear()
  }

  private data class CaretPosition(val isInitial: Boolean, val offset: Int, val logicalPosition: LogicalPosition)
}
