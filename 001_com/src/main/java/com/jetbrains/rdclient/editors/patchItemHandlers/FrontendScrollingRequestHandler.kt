/*
 * Delivers scrolling requests from patches to an editor's synchronizer. perform resolves the
 * synchronizer through findSynchronizer, logs and drops the request when none is found, and
 * otherwise forwards only the scrolling info.
 */
package com.jetbrains.rdclient.editors.patchItemHandlers

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.components.service
import com.intellij.openapi.diagnostic.Logger
import com.jetbrains.rd.ide.editor.EditorSynchronizer
import com.jetbrains.rd.ide.model.RdPatchItemVersion
import com.jetbrains.rd.ide.model.RdScrollingRequest
import com.jetbrains.rd.ide.model.TextControlId
import com.jetbrains.rdclient.document.getEditorSynchronizer
import com.jetbrains.rdclient.editors.toEditorOrNull
import com.jetbrains.rdclient.editors.deferred.FrontendPostponedSynchronizersRegistry
import com.jetbrains.rdclient.engine.handlers.FrontendRdPatchHandlerContext
import com.jetbrains.rdclient.engine.handlers.FrontendRdPatchItemPerformOnlyHandler

internal class FrontendScrollingRequestHandler : FrontendRdPatchItemPerformOnlyHandler<RdPatchItemVersion, RdScrollingRequest> {

  companion object {
    private val logger = Logger.getInstance(FrontendScrollingRequestHandler::class.java)
  }

  override fun perform(item: RdScrollingRequest, context: FrontendRdPatchHandlerContext) {
    // A missing synchronizer is not an error here, so the request is skipped with an info message.
    val synchronizer = findSynchronizer(item.editorId, context.session)
    if (synchronizer == null) {
      logger.info("Scrolling request can not be applied for editor id ${item.editorId} with operation type ${context.operation}: synchronizer not found")
      return
    }

    if (logger.isTraceEnabled) {
      logger.trace("Applying scrolling request step: ${item.editorId} with operation type ${context.operation}")
    }

    synchronizer.receiveScrollingRequest(item.info)
  }

  /**
   * Checks the application-level registry of postponed synchronizers first, so a postponed one
   * takes precedence. Only then does it resolve the open editor and ask it for this session's
   * synchronizer, giving null if either is absent.
   */
  private fun findSynchronizer(editorId: TextControlId, session: ClientAppSession): EditorSynchronizer? {
    val postponedSynchronizer = service<FrontendPostponedSynchronizersRegistry>().get(editorId)
    if (postponedSynchronizer != null) {
      return postponedSynchronizer
    }

    return editorId.toEditorOrNull()?.getEditorSynchronizer(session)
  }
}
