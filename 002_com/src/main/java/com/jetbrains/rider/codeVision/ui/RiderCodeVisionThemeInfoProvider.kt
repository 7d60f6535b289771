/*
 * Supplies Rider colors and font size for code vision lenses. The foreground comes from the
 * hovered or default Rider attribute key in the editor's color scheme. It falls back to the
 * platform color when the scheme has no such attributes or they have no foreground.
 */
package com.jetbrains.rider.codeVision.ui

import com.intellij.codeInsight.codeVision.ui.renderers.painters.CodeVisionThemeInfoProvider
import com.intellij.openapi.editor.Editor
import com.jetbrains.rider.colors.RiderGeneralTextAttributeKeys
import java.awt.Color

class RiderCodeVisionThemeInfoProvider : CodeVisionThemeInfoProvider() {
    override fun foregroundColor(editor: Editor, hovered: Boolean): Color {
        return if (hovered) {
            val hoveredAttributes = editor.colorsScheme.getAttributes(RiderGeneralTextAttributeKeys.CODE_VISION_HOVERED)
            hoveredAttributes?.foregroundColor ?: super.foregroundColor(editor, true)
        }
        else {
            val defaultAttributes = editor.colorsScheme.getAttributes(RiderGeneralTextAttributeKeys.CODE_VISION_DEFAULT)
            defaultAttributes?.foregroundColor ?: super.foregroundColor(editor, false)
        }
    }

    /**
     * For example, a 14 pt editor font gives 11.2, 12 gives 9.6 raised to 10, and 8 gives 10
     * capped back to 8.
     */
    override fun lensFontSize(editor: Editor): Float {
        // 80% of the editor font size, at least 10, but never larger than the editor font
        return Math.min(Math.max(editor.colorsScheme.editorFontSize * 80f / 100f, 10f), editor.colorsScheme.editorFontSize)
    }
}
