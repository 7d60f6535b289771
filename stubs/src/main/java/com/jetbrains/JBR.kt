// Stand-in for the API of the runtime the platform ships: font metrics measured by the JDK's own means.
package com.jetbrains

import java.awt.Font
import java.awt.FontMetrics
import java.awt.Graphics2D
import java.awt.RenderingHints
import java.awt.font.FontRenderContext
import java.awt.image.BufferedImage

object JBR {
  /** Measures fonts as text renders with a given render context. */
  class FontMetricsAccessor {
    fun getMetrics(font: Font, context: FontRenderContext): FontMetrics {
      val graphics = BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics() as Graphics2D
      graphics.transform = context.transform
      graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, context.antiAliasingHint)
      graphics.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, context.fractionalMetricsHint)
      return graphics.getFontMetrics(font).also { graphics.dispose() }
    }

    fun codePointWidth(metrics: FontMetrics, codePoint: Int): Float =
      metrics.font.getStringBounds(String(Character.toChars(codePoint)), metrics.fontRenderContext).width.toFloat()
  }

  private val accessor = FontMetricsAccessor()

  @JvmStatic
  fun getFontMetricsAccessor(): FontMetricsAccessor = accessor
}
