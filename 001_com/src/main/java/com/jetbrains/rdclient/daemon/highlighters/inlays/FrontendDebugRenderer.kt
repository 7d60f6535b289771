/*
 * Mirrors a backend inline-debugger value as an editor inlay renderer, taking its text, colors and
 * flags from an InlineDebugRendererModel. Clicks are turned into a click area plus the
 * highlighter's backend id for sending to the backend, while hover and exit go only to the base
 * class's local handling. updateFromModel is the single place that fills the model and
 * presentation, so both must be set through it before anything reads them.
 */
package com.jetbrains.rdclient.daemon.highlighters.inlays

import com.intellij.openapi.editor.Inlay
import com.intellij.openapi.editor.event.EditorMouseEvent
import com.intellij.openapi.editor.markup.RangeHighlighter
import com.intellij.ui.SimpleColoredText
import com.intellij.xdebugger.impl.inline.InlineDebugRendererBase
import com.jetbrains.rd.ide.editor.markup.getBackendId
import com.jetbrains.rd.ide.model.DebugClickArea
import com.jetbrains.rd.ide.model.DebugMouseClickedEventModel
import com.jetbrains.rd.ide.model.InlayMouseEvent
import com.jetbrains.rd.ide.model.InlineDebugRendererModel
import com.jetbrains.rdclient.util.idea.ui.toSimpleTextAttributes

// mirror from backend

internal class FrontendDebugRenderer(model: InlineDebugRendererModel, private val highlighter: RangeHighlighter) :
  InlineDebugRendererBase(), FrontendMouseAwareInlayRenderer {

  /**
   * Runs before any other member is read, so the lateinit model and myPresentation are set by the
   * time getters or overrides touch them.
   */
  init {
    updateFromModel(model)
  }

  public lateinit var model: InlineDebugRendererModel
  override fun calculateIsInExecutionPoint(): Boolean = model.isInExecutionPointHighlight
  override val isCustomNode: Boolean
    get() = model.isCustomNode
  override val isErrorMessage: Boolean
    get() = model.isErrorMessage

  override fun mouseClicked(event: EditorMouseEvent): InlayMouseEvent? {
    return when {
      // The remove check comes first, so any x at or right of removeXCoordinate counts as
      // REMOVE_WATCH; x left of textStartXCoordinate returns null from the whole function.
      event.mouseEvent.x >= removeXCoordinate -> DebugClickArea.REMOVE_WATCH
      // With no backend id on the highlighter the result is null, so the click is not reported.
      event.mouseEvent.x < textStartXCoordinate -> return null
      else -> DebugClickArea.TEXT
    }.let { getBackendId(highlighter)?.let { id -> DebugMouseClickedEventModel(it, id) } }
  }

  /**
   * Hover state is handled locally by the base class; returning null means nothing is sent for
   * exit or move.
   */
  override fun mouseExited(event: EditorMouseEvent, inlay: Inlay<*>): InlayMouseEvent? {
    onMouseExit(inlay)
    return null
  }

  override fun mouseMoved(event: EditorMouseEvent): InlayMouseEvent? {
    val inlay = event.inlay ?: return null
    onMouseMove(inlay, event)
    return null
  }

  private lateinit var myPresentation: SimpleColoredText
  override fun getPresentation(): SimpleColoredText = myPresentation

  /**
   * Each call swaps the model and rebuilds the presentation from scratch, appending every colored
   * part in order with its converted attributes.
   */
  fun updateFromModel(model: InlineDebugRendererModel) {
    this.model = model
    specialRenderId = model.specialRenderId
    myPresentation = SimpleColoredText().apply {
      model.coloredText.parts
        .map { it.text to it.toSimpleTextAttributes() }
        .forEach { append(it.first, it.second) }
    }
  }
}
