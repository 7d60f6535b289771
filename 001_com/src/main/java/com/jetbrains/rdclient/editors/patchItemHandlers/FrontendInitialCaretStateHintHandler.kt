/*
 * Applies an initial caret state snapshot to an editor only when the patch operation is a
 * rollback. For any other operation it only logs at trace level.
 */
package com.jetbrains.rdclient.editors.patchItemHandlers

import com.intellij.openapi.diagnostic.Logger
import com.jetbrains.rd.ide.model.RdInitialCaretStateSnapshot
import com.jetbrains.rd.ide.model.RdPatchItemVersion
import com.jetbrains.rdclient.document.getEditorSynchronizer
import com.jetbrains.rdclient.editors.toEditor
import com.jetbrains.rdclient.engine.handlers.FrontendRdPatchHandlerContext
import com.jetbrains.rdclient.engine.handlers.FrontendRdPatchItemPerformOnlyHandler
import com.jetbrains.rdclient.requests.PatchItemOperationType

internal class FrontendInitialCaretStateHintHandler : FrontendRdPatchItemPerformOnlyHandler<RdPatchItemVersion, RdInitialCaretStateSnapshot> {
  override fun perform(item: RdInitialCaretStateSnapshot, context: FrontendRdPatchHandlerContext) {
    if (logger.isTraceEnabled) {
      logger.trace("Applying initial caret state hint step: ${item.editorId} with operation type ${context.operation}")
    }

    // Unlike the focus and scrolling handlers, this one does not check for a postponed
    // synchronizer. The live editor's synchronizer must exist, or error throws
    // IllegalStateException.
    if (context.operation is PatchItemOperationType.Rollback) {
      val editorSynchronizer = item.editorId.toEditor().getEditorSynchronizer(context.session)
                               ?: error("editor synchronizer is null")
      // The whole snapshot is passed on as the selection to restore.
      editorSynchronizer.receiveSelection(item)
    }
  }

  private companion object {
    private val logger = Logger.getInstance(FrontendInitialCaretStateHintHandler::class.java)
  }
}
