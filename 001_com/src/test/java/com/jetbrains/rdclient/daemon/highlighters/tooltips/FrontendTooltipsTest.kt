package com.jetbrains.rdclient.daemon.highlighters.tooltips

import com.intellij.codeInsight.daemon.impl.HighlightInfoType
import com.intellij.lang.annotation.HighlightSeverity
import com.intellij.openapi.editor.colors.TextAttributesKey
import com.intellij.openapi.editor.event.EditorMouseEvent
import com.intellij.openapi.editor.event.EditorMouseEventArea
import com.intellij.openapi.editor.event.EditorMouseMotionListener
import com.intellij.openapi.editor.ex.MarkupModelEx
import com.intellij.openapi.editor.impl.DocumentMarkupModel
import com.intellij.openapi.editor.impl.EditorImpl
import com.intellij.openapi.editor.markup.HighlighterTargetArea
import com.intellij.openapi.util.TextRange
import com.jetbrains.rd.ide.model.EffectStyle
import com.jetbrains.rd.ide.model.HtmlStringTooltipModel
import com.jetbrains.rd.ide.model.NotCalculatedTooltipModel
import com.jetbrains.rd.ide.model.RdMarkupModel
import com.jetbrains.rd.ide.model.RichTextModel
import com.jetbrains.rd.ide.model.RichTextPart
import com.jetbrains.rd.ide.model.RichTooltipModel
import com.jetbrains.rd.ide.model.StringTooltipModel
import com.jetbrains.rd.ide.model.TooltipModel
import com.jetbrains.rd.ide.model.TooltipProviderModel
import com.jetbrains.rdclient.RdClientTestBase
import host.Extensions
import org.jetbrains.concurrency.Promise
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test
import java.awt.event.MouseEvent
import java.util.concurrent.TimeUnit

class FrontendTooltipsTest : RdClientTestBase() {
  private val context = TooltipInvalidationContext()
  private val markupModel = RdMarkupModel()
  private val providerModel = TooltipProviderModel(FrontendTooltipProtocolMarkupExtension.TOOLTIP_PROVIDER_MODEL_KEY)
  private val requests = ArrayList<Long>()
  private val provider = FrontendTooltipProvider(lifetime, "test", providerModel, markupModel, context)

  /** The backend answers each request with the next answer, the last one from then on; it may change the text first. */
  private fun backendAnswers(vararg answers: TooltipModel, onRequest: () -> Unit = {}) = providerModel.getTooltip.set { id: Long ->
    onRequest()
    requests.add(id)
    answers[minOf(requests.size, answers.size) - 1]
  }

  private val warning = HighlightInfoType.HighlightInfoTypeImpl(HighlightSeverity.WARNING, TextAttributesKey.createTextAttributesKey("W"))

  private fun info(tooltipProvider: FrontendTooltipProvider = provider, type: HighlightInfoType = warning) =
    FrontendAsyncTooltipHighlightInfo(null, type, TextRange(4, 5), false, 11, tooltipProvider, null)

  @Test
  fun `moving the mouse over a backend highlight fetches its tooltip once`() {
    backendAnswers(StringTooltipModel("Unused <x>"))
    val editor = newEditor("val x = 1", textControlId(1)) as EditorImpl
    val info = info()
    (DocumentMarkupModel.forDocument(editor.document, project, true) as MarkupModelEx)
      .addRangeHighlighter(4, 5, 0, null, HighlighterTargetArea.EXACT_RANGE).errorStripeTooltip = info

    val requester = Extensions.list<EditorMouseMotionListener>("com.intellij.editorFactoryMouseMotionListener")
      .single { it is FrontendLazyTooltipHighlightInfoRequester }
    val over = MouseEvent(editor.contentComponent, MouseEvent.MOUSE_MOVED, 0, 0, 4 * EditorImpl.CHAR_WIDTH + 2, 3, 0, false)
    requester.mouseMoved(EditorMouseEvent(editor, over, EditorMouseEventArea.EDITING_AREA, null))
    assertEquals(listOf(11L), requests)
    assertEquals("<html>Unused &lt;x&gt;</html>", info.toolTip)
    assertEquals("Unused <x>", info.description)
    assertEquals(listOf(11L), requests)

    requester.mouseMoved(EditorMouseEvent(editor, over, EditorMouseEventArea.LINE_NUMBERS_AREA, null))
    context.invalidate()
    requester.mouseMoved(EditorMouseEvent(editor, over, EditorMouseEventArea.LINE_NUMBERS_AREA, null))
    assertEquals(1, requests.size)
  }

  @Test
  fun `a tooltip is asked again while stale or not calculated, at most ten times more`() {
    backendAnswers(StringTooltipModel("old"), StringTooltipModel("new")) { if (requests.isEmpty()) context.invalidate() }
    val stale = info()
    assertEquals("<html>new</html>", stale.toolTip)
    assertEquals(2, requests.size)

    requests.clear()
    backendAnswers(NotCalculatedTooltipModel(), HtmlStringTooltipModel("<b>done</b>", "done"))
    assertEquals("<b>done</b>", info().toolTip)
    assertEquals(2, requests.size)

    requests.clear()
    backendAnswers(NotCalculatedTooltipModel())
    info().toolTip
    assertEquals(11, requests.size)
  }

  @Test
  fun `each tooltip kind gives its tooltip and description, and the description promise is shared`() {
    backendAnswers(RichTooltipModel(RichTextModel(listOf(RichTextPart("a", 1, null, EffectStyle.None),
                                                            RichTextPart("_HORIZONTAL_LINE_TOOLTIP_SEPARATOR_b", 0, null, EffectStyle.StrikeOut)))))
    val info = info()
    val promise: Promise<String?> = info.requestDescription()
    assertEquals("a\nb", promise.blockingGet(1, TimeUnit.SECONDS))
    assertEquals("<html><b>a</b><s><hr/>b</s></html>", info.toolTip)
    assertEquals(promise, info.requestDescription())

    assertEquals("a_HORIZONTAL_LINE_TOOLTIP_SEPARATOR_b", FrontendStringTooltipCalculator(3, provider).getTooltip())
    backendAnswers(StringTooltipModel("one_HORIZONTAL_LINE_TOOLTIP_SEPARATOR_two"))
    assertEquals("one_HORIZONTAL_LINE_TOOLTIP_SEPARATOR_two", FrontendStringTooltipCalculator(3, provider).getTooltip())
    val fetched = info().also { it.toolTip }
    assertEquals("one\ntwo", fetched.description)
    assertEquals(info(), fetched)
    assertNotEquals(info(type = HighlightInfoType.HighlightInfoTypeImpl(HighlightSeverity.WARNING, null)), fetched)
  }

  @Test
  fun `a synchronous provider asks the base way until the markup model is ready, and a negative id asks nothing`() {
    backendAnswers(StringTooltipModel("early"), StringTooltipModel("sync"))
    val sync = info(FrontendSynchronousTooltipProvider(lifetime, "sync", providerModel, markupModel, context))
    assertEquals("<html>early</html>", sync.toolTip)
    markupModel.isReady.set(true)
    context.invalidate()
    assertEquals("<html>sync</html>", sync.toolTip)

    requests.clear()
    assertNull(FrontendAsyncTooltipHighlightInfo(null, HighlightInfoType.HighlightInfoTypeImpl(HighlightSeverity.WARNING, null),
                                                 TextRange(0, 1), false, -1, provider, null).toolTip)
    assertEquals(0, requests.size)
  }
}
