// Stand-in for the platform's painter of a row of lenses; it paints nothing here, only measures.
package com.intellij.codeInsight.codeVision.ui.renderers.painters

import com.intellij.openapi.editor.Editor
import com.intellij.openapi.editor.Inlay

open class CodeVisionTheme

open class CodeVisionListPainter(val theme: CodeVisionTheme = CodeVisionTheme()) {
  /** The line height of the editor's font. */
  open fun inlayHeightInPixels(editor: Editor, inlay: Inlay<*>): Int? =
    editor.component.getFontMetrics(editor.component.font)?.height

  open fun inlayTextAscent(editor: Editor): Int? = editor.component.getFontMetrics(editor.component.font)?.ascent
}
