// Stand-in for the platform's factory of lens-row painters (an application service a product may override).
package com.intellij.codeInsight.codeVision.ui.renderers

import com.intellij.codeInsight.codeVision.ui.renderers.painters.CodeVisionListPainter
import com.intellij.codeInsight.codeVision.ui.renderers.painters.CodeVisionTheme

interface CodeVisionListPainterFactory {
  fun createCodeVisionListPainter(theme: CodeVisionTheme): CodeVisionListPainter
}
