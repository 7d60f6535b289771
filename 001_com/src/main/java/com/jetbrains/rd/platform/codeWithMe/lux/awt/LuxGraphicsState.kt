package com.jetbrains.rd.platform.codeWithMe.lux.awt

import com.jetbrains.rd.ide.model.LxTextAntialiasing
import java.awt.AlphaComposite
import java.awt.BasicStroke
import java.awt.Color
import java.awt.Composite
import java.awt.Font
import java.awt.Paint
import java.awt.Shape
import java.awt.Stroke
import java.awt.geom.AffineTransform

/** The drawing state the backend's state changes build up between the commands of a panel. */
class LuxGraphicsState {
  val transform = AffineTransform()
  var userClip: Shape? = null
  var backgroundColor: Color = Color.WHITE
  var foregroundColor: Color = Color.BLACK
  /** A colour paint is also the foreground colour. */
  var paint: Paint = foregroundColor
    set(value) {
      field = value
      if (value is Color) foregroundColor = value
    }
  var stroke: Stroke = BasicStroke()
  var composite: Composite = AlphaComposite.SrcOver
  var font: Font? = null
  var fractionalMetrics = false
  var textAliasing = LxTextAntialiasing.Default

  fun clear() {
    transform.setToIdentity()
    userClip = null
    backgroundColor = Color.WHITE
    paint = Color.BLACK
    stroke = BasicStroke()
    composite = AlphaComposite.SrcOver
    font = null
    fractionalMetrics = false
    textAliasing = LxTextAntialiasing.Default
  }
}
