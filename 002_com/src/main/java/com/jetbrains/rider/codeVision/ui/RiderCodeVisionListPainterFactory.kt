/*
 * Picks the painter for code vision lists from the registry flag
 * rider.codeVision.fitToContent.enabled. When the flag is on, it uses the Rider painter, which can
 * give an inlay zero height. Otherwise it uses the platform default.
 */
package com.jetbrains.rider.codeVision.ui

import com.intellij.codeInsight.codeVision.ui.renderers.CodeVisionListPainterFactory
import com.intellij.codeInsight.codeVision.ui.renderers.painters.CodeVisionListPainter
import com.intellij.codeInsight.codeVision.ui.renderers.painters.CodeVisionTheme
import com.intellij.openapi.util.registry.Registry

class RiderCodeVisionListPainterFactory : CodeVisionListPainterFactory {
    override fun createCodeVisionListPainter(theme: CodeVisionTheme): CodeVisionListPainter =
        if (Registry.`is`("rider.codeVision.fitToContent.enabled")) {
            RiderCodeVisionListPainter(theme)
        }
        else {
            // default painter without fit-to-content
            CodeVisionListPainter(theme = theme)
        }
}
