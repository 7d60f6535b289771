// Stand-in for the platform's lens colours and font (an application service a product may override).
package com.intellij.codeInsight.codeVision.ui.renderers.painters

import com.intellij.openapi.editor.Editor
import java.awt.Color
import java.awt.Font

open class CodeVisionThemeInfoProvider {
  open fun foregroundColor(editor: Editor, hovered: Boolean): Color = if (hovered) Color.BLUE else Color.GRAY

  open fun lensFontSize(editor: Editor): Float = editor.colorsScheme.editorFontSize

  open fun font(editor: Editor, style: Int = Font.PLAIN): Font = Font(Font.DIALOG, style, 12).deriveFont(lensFontSize(editor))
}
