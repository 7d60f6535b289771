/*
 * Forwards a focus request from a patch to the editor's synchronizer. A postponed synchronizer for
 * the editor id wins. Otherwise the open editor's own synchronizer is used, and the request is
 * dropped with an info log when no editor exists.
 */
package com.jetbrains.rdclient.editors.patchItemHandlers

import com.intellij.openapi.diagnostic.Logger
import com.jetbrains.rd.ide.editor.EditorSynchronizer
import com.jetbrains.rd.ide.model.RdPatchItemVersion
import com.jetbrains.rd.ide.model.RdRequestFocusRequest
import com.jetbrains.rdclient.document.getEditorSynchronizer
import com.jetbrains.rdclient.editors.toEditorOrNull
import com.jetbrains.rdclient.editors.deferred.getPostponedSynchronizer
import com.jetbrains.rdclient.engine.handlers.FrontendRdPatchHandlerContext
import com.jetbrains.rdclient.engine.handlers.FrontendRdPatchItemPerformOnlyHandler

internal class FrontendFocusRequestHandler : FrontendRdPatchItemPerformOnlyHandler<RdPatchItemVersion, RdRequestFocusRequest> {
  override fun perform(item: RdRequestFocusRequest, context: FrontendRdPatchHandlerContext) {
    val synchronizer: EditorSynchronizer = item.editorId.getPostponedSynchronizer()
                       ?: run {
                         val editor = item.editorId.toEditorOrNull()
                         if (editor == null) {
                           logger.info("Focus request can not be applied for editor id ${item.editorId} with operation type ${context.operation}: editor not found")
                           // Because run is inline, this return leaves perform itself, so nothing
                           // after it runs.
                           return
                         }
                         editor.getEditorSynchronizer(context.session)!!
                       }

    if (logger.isTraceEnabled) {
      logger.trace("Applying focus request step: ${item.editorId} with operation type ${context.operation}")
    }

    // Only the request's descriptor is handed over, because the editor id was needed just for the
    // lookup.
    synchronizer.receiveFocusRequestFromModel(item.descriptor)
  }

  companion object {
    private val logger = Logger.getInstance(FrontendFocusRequestHandler::class.java)
  }
}
