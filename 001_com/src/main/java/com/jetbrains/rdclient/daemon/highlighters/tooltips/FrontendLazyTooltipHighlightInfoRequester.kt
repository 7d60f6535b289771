/*
 * Mouse-motion listener that starts asynchronous tooltip calculations for highlighters near the
 * pointer before any tooltip is asked for. Each move maps the pointer to a document offset. It
 * then walks the highlighters overlapping that offset, followed by those overlapping a few lines
 * around it, and asks each FrontendAsyncTooltipHighlightInfo to calculate. Moves are ignored when
 * editor tooltips are disabled in the registry, when the pointer is not over plain text, or when
 * the editor has no text control id.
 */
package com.jetbrains.rdclient.daemon.highlighters.tooltips

import com.intellij.openapi.editor.Editor
import com.intellij.openapi.editor.LogicalPosition
import com.intellij.openapi.editor.event.EditorMouseEvent
import com.intellij.openapi.editor.event.EditorMouseEventArea
import com.intellij.openapi.editor.event.EditorMouseMotionListener
import com.intellij.openapi.editor.ex.EditorEx
import com.intellij.openapi.editor.ex.MarkupModelEx
import com.intellij.openapi.editor.ex.RangeHighlighterEx
import com.intellij.openapi.editor.ex.util.EditorUtil
import com.intellij.openapi.editor.impl.DocumentMarkupModel
import com.intellij.openapi.progress.ProgressManager
import com.intellij.openapi.util.TextRange
import com.intellij.openapi.util.registry.Registry
import com.jetbrains.rdclient.document.getTextControlId
import kotlin.math.max

/**
 * Class that lazy calculates tooltips for
 *
 * [FrontendAsyncTooltipHighlightInfo]
 */
class FrontendLazyTooltipHighlightInfoRequester : EditorMouseMotionListener
{
  override fun mouseMoved(e: EditorMouseEvent)
  {
    if (Registry.`is`("ide.disable.editor.tooltips")) {
      return
    }

    val offset = getOffsetUnderMouse(e)
    if (offset == -1) {
      return
    }

    val editor = e.editor
    if (editor.getTextControlId() == null) {
      return
    }

    val document = editor.document
    val markupModel = DocumentMarkupModel.forDocument(document, editor.project, false) as? MarkupModelEx
    if (markupModel != null) {
      // Highlighters in both ranges are visited twice; the second call normally returns early in
      // FrontendTooltipCalculator because its timestamp or in-flight flag is already set.
      highlightMarkersInRange(markupModel, TextRange(offset, offset))
    }

    val lineRange = getLineRangeAround(editor, offset)
    if (markupModel != null) {
      highlightMarkersInRange(markupModel, lineRange)
    }
  }

  private fun highlightMarkersInRange(markupModel: MarkupModelEx, range: TextRange)
  {
    markupModel.processRangeHighlightersOverlappingWith(range.startOffset, range.endOffset, ::calculateAsyncTooltip)
  }

  /**
   * get lines nearby current offset
   */
  private fun getLineRangeAround(editor: Editor, offset: Int): TextRange
  {
    val logicalPosition = editor.offsetToLogicalPosition(offset)

    val startLogicalPosition = LogicalPosition(max(logicalPosition.line - 1, 0), 0)
    val endLogicalPosition = LogicalPosition(logicalPosition.line + 2, 0)

    val startPosition = editor.logicalPositionToOffset(startLogicalPosition)
    val endPosition = editor.logicalPositionToOffset(endLogicalPosition)

    return TextRange(startPosition, endPosition)
  }

  private fun getOffsetUnderMouse(event: EditorMouseEvent): Int
  {
    val editor = event.editor
    val point = event.mouseEvent.point
    // An offset is returned only for a project editor, the editing area, no modifier keys held, a
    // point over text and not over a fold placeholder; every other case gives -1.
    if (editor is EditorEx && (editor as Editor).project != null) {
      if (event.area == EditorMouseEventArea.EDITING_AREA) {
        if (event.mouseEvent.modifiers == 0) {
          if (EditorUtil.isPointOverText(editor, point)) {
            if (editor.foldingModel.getFoldingPlaceholderAt(point) == null) {
              val logicalPosition = editor.xyToLogicalPosition(point)
              return editor.logicalPositionToOffset(logicalPosition)
            }
          }
        }
      }
    }
    return -1
  }

  private fun calculateAsyncTooltip(marker: RangeHighlighterEx): Boolean
  {
    // Throws if the current progress has been cancelled, which ends the highlighter walk.
    ProgressManager.checkCanceled()

    (marker.errorStripeTooltip as? FrontendAsyncTooltipHighlightInfo)?.let {
      // Synchronous providers are skipped because their request blocks on the RPC call while
      // holding a lock shared by all such providers.
      if (it.tooltipProvider !is FrontendSynchronousTooltipProvider) {
        it.calculateTooltip()
      }
    }

    // Returning true lets the markup model continue to the remaining highlighters.
    return true
  }

}
