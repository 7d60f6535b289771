package com.jetbrains.rdclient.daemon.highlighters

import com.intellij.openapi.editor.event.EditorMouseEvent
import com.intellij.openapi.editor.event.EditorMouseEventArea
import com.intellij.openapi.editor.ex.MarkupModelEx
import com.intellij.openapi.editor.impl.DocumentMarkupModel
import com.intellij.openapi.editor.markup.HighlighterTargetArea
import com.intellij.ui.SimpleTextAttributes
import com.jetbrains.rd.ide.editor.markup.BACKEND_ID_KEY
import com.jetbrains.rd.ide.model.DebugClickArea
import com.jetbrains.rd.ide.model.DebugMouseClickedEventModel
import com.jetbrains.rd.ide.model.EffectStyle
import com.jetbrains.rd.ide.model.InlineDebugRendererModel
import com.jetbrains.rd.ide.model.RichTextModel
import com.jetbrains.rd.ide.model.RichTextPart
import com.jetbrains.rdclient.RdClientTestBase
import com.jetbrains.rdclient.daemon.highlighters.inlays.FrontendDebugRenderer
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test
import java.awt.Color
import java.awt.event.MouseEvent

class FrontendDebugRendererTest : RdClientTestBase() {
  private val editor by lazy { newEditor("x = 42") }
  private val highlighter by lazy { (DocumentMarkupModel.forDocument(editor.document, project, true) as MarkupModelEx)
    .addRangeHighlighter(0, 6, 0, null, HighlighterTargetArea.EXACT_RANGE) }

  private fun model(vararg parts: RichTextPart) = InlineDebugRendererModel(true, false, false, null, RichTextModel(parts.toList()))

  private fun click(x: Int) = EditorMouseEvent(editor, MouseEvent(editor.contentComponent, MouseEvent.MOUSE_CLICKED, 0, 0, x, 5, 1, false),
                                               EditorMouseEventArea.EDITING_AREA, null)

  @Test
  fun `the debug inlay turns clicks into events for its backend highlighter`() {
    highlighter.putUserData(BACKEND_ID_KEY, 7L)
    val renderer = FrontendDebugRenderer(model(), highlighter).apply {
      textStartXCoordinate = 10
      removeXCoordinate = 100
    }
    assertEquals(DebugMouseClickedEventModel(DebugClickArea.REMOVE_WATCH, 7), renderer.mouseClicked(click(100)))
    assertEquals(DebugMouseClickedEventModel(DebugClickArea.TEXT, 7), renderer.mouseClicked(click(50)))
    assertNull(renderer.mouseClicked(click(5)))
    assertNull(renderer.mouseMoved(click(50)))

    highlighter.putUserData(BACKEND_ID_KEY, null)
    assertNull(renderer.mouseClicked(click(50)))
  }

  @Test
  fun `the presentation mirrors the model's coloured parts and is rebuilt on update`() {
    val renderer = FrontendDebugRenderer(model(RichTextPart("x = ", 0, null, EffectStyle.None), RichTextPart("42", 1, 0xFF0000FF.toInt(), EffectStyle.None)), highlighter)
    assertEquals("x = 42", renderer.getPresentation().toString())
    renderer.getPresentation().attributes[1].let {
      assertEquals(SimpleTextAttributes.STYLE_BOLD, it.style)
      assertEquals(Color.BLUE, it.fgColor)
    }
    assertEquals(true, renderer.calculateIsInExecutionPoint())

    renderer.updateFromModel(model())
    assertEquals("", renderer.getPresentation().toString())
  }
}
