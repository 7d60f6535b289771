package com.jetbrains.rdclient.daemon.highlighters.inlays

import com.intellij.openapi.editor.Inlay
import com.intellij.openapi.editor.event.EditorMouseEvent
import com.jetbrains.rd.ide.model.InlayMouseEvent

/** An inlay renderer that answers mouse events; a non-null answer is sent to the backend. */
interface FrontendMouseAwareInlayRenderer {
  fun mouseClicked(event: EditorMouseEvent): InlayMouseEvent?

  fun mouseExited(event: EditorMouseEvent, inlay: Inlay<*>): InlayMouseEvent?

  fun mouseMoved(event: EditorMouseEvent): InlayMouseEvent?
}
