package com.jetbrains.rider.codeVision.ui

import com.intellij.codeInsight.codeVision.ui.LENSES_TO_RENDER_ON_INLAY
import com.intellij.codeInsight.codeVision.ui.renderers.painters.CodeVisionListPainter
import com.intellij.codeInsight.codeVision.ui.renderers.painters.CodeVisionTheme
import com.intellij.codeInsight.codeVision.ui.renderers.painters.CodeVisionThemeInfoProvider
import com.intellij.codeInsight.codeVision.ui.renderers.providers.painter
import com.intellij.openapi.components.service
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.editor.Inlay
import com.jetbrains.rd.util.reactive.hasTrueValue
import com.jetbrains.rider.projectView.solution

// Fits the inlay height to its content: once the solution is loaded, an inlay whose lenses
// need no delimiting onto a separate line takes no vertical space.
class RiderCodeVisionListPainter(theme: CodeVisionTheme) : CodeVisionListPainter(theme = theme) {
    /**
     * Returns 0 to collapse the inlay, or null when the editor component has no font metrics for
     * the lens font.
     */
    override fun inlayHeightInPixels(editor: Editor, inlay: Inlay<*>): Int? {

        val lensesOnInlay = inlay.getUserData(LENSES_TO_RENDER_ON_INLAY)
        val project = editor.project
        // Without lens data or a project the collapse cannot be decided, so the font height is
        // used.
        if (lensesOnInlay != null && project != null) {

            // No lens on this inlay asks to be delimited, so nothing needs its own row.
            val noComplexRenderingRequired = lensesOnInlay.none {
                val painter = it.painter()
                painter.shouldBeDelimited(it)
            }
            // Collapsing waits for the solution to load; before that the inlay keeps a full row
            // even if no lens needs delimiting.
            if (project.solution.isLoaded.hasTrueValue && noComplexRenderingRequired) {
                return 0
            }
        }

        // Otherwise use the line height of the lens font
        val font = service<CodeVisionThemeInfoProvider>().font(editor)
        return editor.component.getFontMetrics(font)?.height
    }

    override fun inlayTextAscent(editor: Editor): Int? {
        val font = service<CodeVisionThemeInfoProvider>().font(editor)
        return editor.component.getFontMetrics(font)?.ascent
    }
}
