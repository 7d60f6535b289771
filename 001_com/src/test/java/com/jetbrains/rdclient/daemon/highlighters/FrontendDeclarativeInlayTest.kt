package com.jetbrains.rdclient.daemon.highlighters

import com.intellij.codeInsight.hints.declarative.InlayActionData
import com.intellij.codeInsight.hints.declarative.impl.DeclarativeInlayActionService
import com.intellij.codeInsight.hints.declarative.impl.InlayData
import com.intellij.codeInsight.hints.declarative.impl.InlayPayload
import com.intellij.openapi.editor.event.EditorMouseEvent
import com.intellij.openapi.editor.event.EditorMouseEventArea
import com.intellij.ui.awt.RelativePoint
import com.jetbrains.rd.ide.model.ComponentRect
import com.jetbrains.rd.ide.model.DeclarativeHintActionInvokedEvent
import com.jetbrains.rd.ide.model.DeclarativeHintEvent
import com.jetbrains.rd.ide.model.DeclarativeHintOpenMenuEvent
import com.jetbrains.rd.ide.model.DeclarativeInlayHintEventsModel
import com.jetbrains.rd.ide.model.RdMarkupModel
import com.jetbrains.rdclient.RdClientTestBase
import com.jetbrains.rdclient.daemon.IProtocolHighlighterModelSupport
import com.jetbrains.rdclient.daemon.highlighters.inlays.DECLARATIVE_INLAY_EVENTS_MODEL_EXTENSION_KEY
import com.jetbrains.rdclient.daemon.highlighters.inlays.FrontendDeclarativeHintActionPayload
import com.jetbrains.rdclient.daemon.highlighters.inlays.FrontendDeclarativeInlayModelHandler
import com.jetbrains.rdclient.daemon.highlighters.inlays.FrontendDeclarativeNodeActionPayload
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import java.awt.Point
import java.awt.event.MouseEvent

class FrontendDeclarativeInlayTest : RdClientTestBase() {
  private val sent = ArrayList<DeclarativeHintEvent>()
  private val markupModel = RdMarkupModel().apply {
    extensions.add(DeclarativeInlayHintEventsModel(DECLARATIVE_INLAY_EVENTS_MODEL_EXTENSION_KEY).apply { sendEvent.advise(lifetime) { sent.add(it) } })
  }
  private val editor by lazy { newEditor("val x = 1") }
  private val mouse by lazy { MouseEvent(editor.contentComponent, MouseEvent.MOUSE_CLICKED, 0, MouseEvent.CTRL_DOWN_MASK, 30, 4, 1, false, MouseEvent.BUTTON1) }
  private val event by lazy { EditorMouseEvent(editor, mouse, EditorMouseEventArea.EDITING_AREA, null) }

  /** The payload of hint 2 of range marker 5, made by the handler the registered model support creates for the editor. */
  private fun payload(): FrontendDeclarativeHintActionPayload {
    val support = IProtocolHighlighterModelSupport.EP_NAME.extensionList.single()
    assertNull(support.createHandler(lifetime, project, session, markupModel, editor.document))
    val handler = support.createHandler(lifetime, project, session, markupModel, editor) as FrontendDeclarativeInlayModelHandler
    return handler.hintPayload(5, 2)
  }

  @Test
  fun `an inlay-hint action fires its event through the registered handler and service`() {
    DeclarativeInlayActionService.getInstance().invokeActionHandler(
      InlayActionData(FrontendDeclarativeNodeActionPayload(3, payload()), "frontend.inlay.action.handler"), event)

    val fired = sent.single() as DeclarativeHintActionInvokedEvent
    assertEquals(3.toByte(), fired.nodeIndex)
    assertEquals(5L to 2, fired.rangeMarkerId to fired.hintIndex)
    fired.mouseEvent.let {
      assertEquals(listOf(MouseEvent.MOUSE_CLICKED, mouse.modifiersEx, 30, 4, 1, MouseEvent.BUTTON1), listOf(it.id, it.modifiersEx, it.x, it.y, it.clickCount, it.button))
      assertEquals(ComponentRect(-1, -1, -1, -1), it.componentRect)
      assertNotNull(it.componentId)
    }
  }

  @Test
  fun `the menu of a backend hint is opened by the backend, others by the platform`() {
    val service = DeclarativeInlayActionService.getInstance()
    val point = RelativePoint(editor.contentComponent, Point(30, 4))
    service.invokeInlayMenu(InlayData("rd.deserialized.inlay.data", listOf(InlayPayload("frontend.declarative.action.payload", payload()))), event, point)
    assertTrue(sent.single() is DeclarativeHintOpenMenuEvent)
    assertEquals(5L, sent.single().rangeMarkerId)

    service.invokeInlayMenu(InlayData("other.provider", emptyList()), event, point)
    assertEquals(1, sent.size)
    assertThrows<IllegalStateException> {
      service.invokeInlayMenu(InlayData("rd.deserialized.inlay.data", listOf(InlayPayload("other.payload", payload()))), event, point)
    }
    assertThrows<ClassCastException> {
      service.invokeActionHandler(InlayActionData(payload(), "frontend.inlay.action.handler"), event)
    }
  }
}

