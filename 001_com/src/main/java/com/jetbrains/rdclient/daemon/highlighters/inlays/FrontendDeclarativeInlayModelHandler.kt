package com.jetbrains.rdclient.daemon.highlighters.inlays

import com.intellij.openapi.editor.Editor
import com.jetbrains.rd.ide.model.DeclarativeInlayHintEventsModel
import com.jetbrains.rdclient.daemon.IProtocolHighlighterModelHandler

/** The markup model extension that carries declarative inlay hint events back to the backend. */
const val DECLARATIVE_INLAY_EVENTS_MODEL_EXTENSION_KEY = "DeclarativeInlayHintEventsModel"

/** Declarative inlay hints of one editor: their action payloads send clicks and menus through the events model. */
class FrontendDeclarativeInlayModelHandler(val editor: Editor, private val eventsModel: DeclarativeInlayHintEventsModel) :
  IProtocolHighlighterModelHandler {
  /** The payload of the hint at the index of the range marker. */
  fun hintPayload(rangeMarkerId: Long, hintIndex: Int) = FrontendDeclarativeHintActionPayload(hintIndex, rangeMarkerId, eventsModel)
}
