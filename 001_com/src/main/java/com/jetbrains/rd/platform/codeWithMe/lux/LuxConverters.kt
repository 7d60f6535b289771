package com.jetbrains.rd.platform.codeWithMe.lux

import com.jetbrains.rd.ide.model.LxCompositeStateChange
import com.jetbrains.rd.ide.model.LxCursor
import com.jetbrains.rd.ide.model.LxFont
import com.jetbrains.rd.ide.model.LxPoint
import com.jetbrains.rd.ide.model.LxPoint2D
import com.jetbrains.rd.ide.model.LxRect
import com.jetbrains.rd.ide.model.LxShape
import com.jetbrains.rd.ide.model.LxSize
import com.jetbrains.rd.ide.model.LxStroke
import com.jetbrains.rd.ide.model.LxTextAntialiasing
import com.jetbrains.rd.ide.model.LxTransform
import com.jetbrains.rd.platform.colors.toColor
import java.awt.AlphaComposite
import java.awt.BasicStroke
import java.awt.Color
import java.awt.Composite
import java.awt.CompositeContext
import java.awt.Cursor
import java.awt.Dimension
import java.awt.Font
import java.awt.Point
import java.awt.Rectangle
import java.awt.RenderingHints
import java.awt.Shape
import java.awt.geom.AffineTransform
import java.awt.geom.Path2D
import java.awt.geom.PathIterator
import java.awt.geom.Point2D
import java.awt.image.ColorModel

// Converters between the drawing models of backend-drawn panels and AWT.

fun LxSize.fromLx() = Dimension(width, height)

fun Dimension.toLx() = LxSize(width, height)

fun Point.toLx() = LxPoint(x, y)

fun LxRect.fromLx() = Rectangle(x, y, width, height)

fun Rectangle.toLx() = LxRect(x, y, width, height)

fun LxPoint2D.fromLxDouble(): Point2D = Point2D.Double(x, y)

fun LxTransform.fromLx() = AffineTransform(m00, m10, m01, m11, m02, m12)

fun LxCursor.fromLx(): Cursor = Cursor.getPredefinedCursor(type)

fun LxFont.fromLx() = Font(name, style, 1).deriveFont(size)

fun LxStroke.fromLx() = BasicStroke(width, cap, join, miterLimit, dash?.toFloatArray(), dashPhase)

/** The shape a path's segment kinds and coordinates describe. */
fun LxShape.fromLx(): Shape = Path2D.Double(windingRule).also { path ->
  var i = 0
  fun c() = coordinates[i++]
  for (type in segmentTypes) when (type) {
    PathIterator.SEG_MOVETO -> path.moveTo(c(), c())
    PathIterator.SEG_LINETO -> path.lineTo(c(), c())
    PathIterator.SEG_QUADTO -> path.quadTo(c(), c(), c(), c())
    PathIterator.SEG_CUBICTO -> path.curveTo(c(), c(), c(), c(), c(), c())
    else -> path.closePath()
  }
}

/** An alpha composite, or the marker of XOR mode with its colour. */
fun LxCompositeStateChange.fromLx(): Composite = xorColor?.let { XorCompositeStub(it.toColor()) } ?: AlphaComposite.getInstance(rule, alpha)

/** Marks XOR painting with a colour; the renderer switches the graphics to XOR mode instead of compositing. */
class XorCompositeStub(val color: Color) : Composite {
  override fun createContext(srcColorModel: ColorModel, dstColorModel: ColorModel, hints: RenderingHints): CompositeContext =
    AlphaComposite.SrcOver.createContext(srcColorModel, dstColorModel, hints)
}

object LuxTransform {
  /** The shape in the space the transform leads to; null stays null (no clip). */
  fun transformShape(shape: Shape?, transform: AffineTransform): Shape? = shape?.let { transform.createTransformedShape(it) }
}

fun Boolean.fractionalMetricsAwtHint(): Any =
  if (this) RenderingHints.VALUE_FRACTIONALMETRICS_ON else RenderingHints.VALUE_FRACTIONALMETRICS_OFF

fun Any?.fractionalMetricsEnabled(): Boolean = this == RenderingHints.VALUE_FRACTIONALMETRICS_ON

private val textAntialiasingHints = mapOf(
  LxTextAntialiasing.Default to RenderingHints.VALUE_TEXT_ANTIALIAS_DEFAULT,
  LxTextAntialiasing.Off to RenderingHints.VALUE_TEXT_ANTIALIAS_OFF,
  LxTextAntialiasing.On to RenderingHints.VALUE_TEXT_ANTIALIAS_ON,
  LxTextAntialiasing.Gasp to RenderingHints.VALUE_TEXT_ANTIALIAS_GASP,
  LxTextAntialiasing.LcdHrgb to RenderingHints.VALUE_TEXT_ANTIALIAS_LCD_HRGB,
  LxTextAntialiasing.LcdHbgr to RenderingHints.VALUE_TEXT_ANTIALIAS_LCD_HBGR,
  LxTextAntialiasing.LcdVrgb to RenderingHints.VALUE_TEXT_ANTIALIAS_LCD_VRGB,
  LxTextAntialiasing.LcdVbgr to RenderingHints.VALUE_TEXT_ANTIALIAS_LCD_VBGR,
)

fun LxTextAntialiasing.toAwtHint(): Any = textAntialiasingHints.getValue(this)

fun Any?.textAntiAliasingHintToLx(): LxTextAntialiasing =
  textAntialiasingHints.entries.firstOrNull { it.value == this }?.key ?: LxTextAntialiasing.Default

/** Whether the host measures the character with the client's metrics: the client sends it those of ASCII. */
fun metricsAreSyncedFor(c: Char): Boolean = c.code < 128
