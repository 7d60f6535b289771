package com.jetbrains.thinclient.lux.rendering

import com.intellij.openapi.diagnostic.Logger
import com.jetbrains.thinclient.lux.swing.LuxFrontendPanel
import java.awt.Graphics2D
import java.awt.Image
import java.awt.image.BufferedImage
import java.awt.image.VolatileImage

internal val logger = Logger.getInstance("com.jetbrains.thinclient.lux.rendering")

/**
 * The image a renderer draws the backend's operations into, the size of its panel; the panel paints it.
 * A recreated buffer keeps what the old one showed.
 */
internal abstract class LuxBufferManager(protected val component: LuxFrontendPanel) {
  protected var buffer: Image? = null

  fun hasBuffer() = buffer != null

  /** Makes a buffer of the panel's size; false when the panel has no size yet. */
  fun recreateBuffer(): Boolean {
    val width = component.width
    val height = component.height
    if (width <= 0 || height <= 0) return false
    val old = buffer
    if (old != null && old.getWidth(null) == width && old.getHeight(null) == height) return true
    val created = createBuffer(width, height)
    if (old != null) {
      created.graphics.apply { drawImage(old, 0, 0, null); dispose() }
      old.flush()
    }
    logger.debug("buffer of $width x $height for ${component.luxId}")
    buffer = created
    return true
  }

  protected abstract fun createBuffer(width: Int, height: Int): Image

  fun createGraphics(): Graphics2D? = buffer?.graphics as Graphics2D?

  fun draw(g: Graphics2D) {
    buffer?.let { g.drawImage(it, 0, 0, null) }
  }

  fun dispose() {
    buffer?.flush()
    buffer = null
  }

  val bufferSizeInBytes: Long get() = buffer?.let { it.getWidth(null).toLong() * it.getHeight(null) * 4 } ?: 0
}

/** Keeps the buffer in memory. */
internal class LuxBufferedImageBufferManager(component: LuxFrontendPanel) : LuxBufferManager(component) {
  override fun createBuffer(width: Int, height: Int): Image = BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB)
}

/** Keeps the buffer in video memory where the screen offers it. */
internal class LuxVolatileImageBufferManager(component: LuxFrontendPanel) : LuxBufferManager(component) {
  override fun createBuffer(width: Int, height: Int): Image =
    component.graphicsConfiguration?.createCompatibleVolatileImage(width, height, VolatileImage.TRANSLUCENT)
    ?: BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB)
}
