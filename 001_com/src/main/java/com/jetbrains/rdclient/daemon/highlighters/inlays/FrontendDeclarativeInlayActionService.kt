/*
 * Opens the context menu of declarative hints, forwarding hints deserialized from the protocol to
 * the backend and leaving all others to the default service. Handler-invocation logging is turned
 * off.
 */
package com.jetbrains.rdclient.daemon.highlighters.inlays

import com.intellij.codeInsight.hints.declarative.InlayActionHandler
import com.intellij.codeInsight.hints.declarative.impl.DeclarativeInlayActionService
import com.intellij.codeInsight.hints.declarative.impl.InlayData
import com.intellij.openapi.editor.event.EditorMouseEvent
import com.intellij.ui.awt.RelativePoint
import com.jetbrains.rd.ide.model.DeclarativeHintOpenMenuEvent

class FrontendDeclarativeInlayActionService : DeclarativeInlayActionService() {
  override fun invokeInlayMenu(hintData: InlayData, e: EditorMouseEvent, relativePoint: RelativePoint) {
    // Only hints with this source id carry a FrontendDeclarativeHintActionPayload; others keep the
    // default menu.
    if (hintData.sourceId != "rd.deserialized.inlay.data") {
      super.invokeInlayMenu(hintData, e, relativePoint)
      return
    }
    // Needs exactly one payload with this name; zero, several or a differently named one throws
    // IllegalStateException.
    val payload = hintData.payloads.singleOrNull()
      ?.takeIf { it.payloadName == "frontend.declarative.action.payload" }
      ?.let { it.payload as FrontendDeclarativeHintActionPayload }
                  ?: error("Expected FrontendDeclarativeHintActionPayload")
    payload.eventsModel.sendEvent.fire(
      DeclarativeHintOpenMenuEvent(
        e.mouseEvent.toMouseEventModel(),
        payload.rangeMarkerId,
        payload.hintIndex
      )
    )
  }

  override fun logActionHandlerInvoked(handlerId: String, handlerClass: Class<out InlayActionHandler>) {
    // no-op
  }
}
