// Stand-in for the platform's carets of an in-memory editor: carets with selections that follow the
// document's changes.
package com.intellij.openapi.editor.impl

import com.intellij.openapi.editor.Caret
import com.intellij.openapi.editor.CaretModel
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.editor.LogicalPosition
import com.intellij.openapi.editor.event.DocumentEvent
import com.intellij.openapi.editor.event.DocumentListener

class CaretModelImpl(private val editor: Editor) : CaretModel {
  private val carets = mutableListOf(CaretImpl())

  init {
    editor.document.addDocumentListener(object : DocumentListener {
      override fun documentChanged(event: DocumentEvent) = carets.forEach { it.shift(event) }
    })
  }

  override fun getCaretCount() = carets.size
  override fun getPrimaryCaret(): Caret = carets[0]
  override fun getCurrentCaret(): Caret = carets[0]
  override fun getAllCarets(): List<Caret> = carets.toList()

  override fun addCaret(pos: LogicalPosition, makePrimary: Boolean): Caret =
    CaretImpl().also { it.moveToLogicalPosition(pos); carets.add(if (makePrimary) 0 else carets.size, it) }

  private inner class CaretImpl : Caret {
    private var offset = 0
    private var virtualColumns = 0
    private var selectionStart = 0
    private var selectionEnd = 0

    fun shift(e: DocumentEvent) {
      offset = shifted(offset, e)
      selectionStart = shifted(selectionStart, e)
      selectionEnd = shifted(selectionEnd, e)
    }

    /** An offset after the change moves with the text; one inside replaced text moves to its end. */
    private fun shifted(at: Int, e: DocumentEvent) = when {
      at <= e.offset -> at
      at >= e.offset + e.oldLength -> at + e.newLength - e.oldLength
      else -> e.offset + e.newLength
    }

    override fun getEditor() = this@CaretModelImpl.editor
    override fun getOffset() = offset

    override fun moveToOffset(offset: Int) {
      this.offset = offset
      virtualColumns = 0
    }

    override fun getLogicalPosition(): LogicalPosition =
      editor.offsetToLogicalPosition(offset).let { LogicalPosition(it.line, it.column + virtualColumns) }

    override fun moveToLogicalPosition(pos: LogicalPosition) {
      offset = editor.logicalPositionToOffset(pos)
      virtualColumns = pos.column - editor.offsetToLogicalPosition(offset).column
    }

    override fun hasSelection(): Boolean = selectionStart < selectionEnd
    override fun getSelectionStart(): Int = if (hasSelection()) selectionStart else offset
    override fun getSelectionEnd(): Int = if (hasSelection()) selectionEnd else offset

    override fun setSelection(startOffset: Int, endOffset: Int) {
      selectionStart = startOffset
      selectionEnd = endOffset
    }

    override fun removeSelection() {
      selectionStart = 0
      selectionEnd = 0
    }
  }
}
