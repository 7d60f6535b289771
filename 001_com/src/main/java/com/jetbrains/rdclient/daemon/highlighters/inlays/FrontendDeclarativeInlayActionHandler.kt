/*
 * Handles clicks on nodes of frontend declarative hints by firing an action-invoked event through
 * the hint's events model. The event carries the node index, the converted mouse event, and the
 * hint's range marker id and index.
 */
package com.jetbrains.rdclient.daemon.highlighters.inlays

import com.intellij.codeInsight.hints.declarative.InlayActionHandler
import com.intellij.codeInsight.hints.declarative.InlayActionPayload
import com.intellij.openapi.editor.event.EditorMouseEvent
import com.jetbrains.rd.ide.model.DeclarativeHintActionInvokedEvent

internal class FrontendDeclarativeInlayActionHandler : InlayActionHandler {
  override fun handleClick(e: EditorMouseEvent, payload: InlayActionPayload) {
    // Any other payload type fails here with a ClassCastException.
    payload as FrontendDeclarativeNodeActionPayload
    payload.hintPayload.eventsModel.sendEvent.fire(
      DeclarativeHintActionInvokedEvent(
        payload.nodeIndex,
        e.mouseEvent.toMouseEventModel(),
        payload.hintPayload.rangeMarkerId,
        payload.hintPayload.hintIndex
      )
    )
  }

  companion object {
    const val HANDLER_ID = "frontend.inlay.action.handler"
  }
}
