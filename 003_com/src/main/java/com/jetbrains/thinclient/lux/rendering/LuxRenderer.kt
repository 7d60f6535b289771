/*
 * Replays batches of remote drawing operations into an offscreen bitmap and later copies that
 * bitmap onto a Swing panel. Each batch arriving from the model passes through
 * processDrawOperations. State changes accumulate in one LuxGraphicsState, are pushed onto a
 * Graphics2D taken from the buffer manager, and each command is then dispatched by type.
 * Operations that arrive before any buffer exists are held and replayed once doRecreateBitmap
 * first creates one. Bitmap recreation runs at once or is merged through a MergingUpdateQueue, and
 * text may be rescaled to fit the rectangle sent with the command.
 */
package com.jetbrains.thinclient.lux.rendering

import com.intellij.ide.ui.UISettings
import com.intellij.openapi.diagnostic.debug
import com.intellij.openapi.diagnostic.trace
import com.intellij.openapi.editor.impl.view.FontLayoutService
import com.intellij.openapi.rd.createNestedDisposable
import com.intellij.openapi.util.SystemInfo
import com.intellij.openapi.util.registry.Registry
import com.intellij.openapi.util.registry.RegistryValue
import com.intellij.openapi.util.registry.RegistryValueListener
import com.intellij.ui.icons.HiDPIImage
import com.intellij.util.ui.FontInfo
import com.intellij.util.ui.UIUtil
import com.intellij.util.ui.update.MergingUpdateQueue
import com.intellij.util.ui.update.Update
import com.jetbrains.codeWithMe.model.ReflectionBridge
import com.jetbrains.rd.ide.model.AbstractColor
import com.jetbrains.rd.ide.model.LxAliasingStateChange
import com.jetbrains.rd.ide.model.LxBackgroundColorStateChange
import com.jetbrains.rd.ide.model.LxClearStateCommand
import com.jetbrains.rd.ide.model.LxClipStateChange
import com.jetbrains.rd.ide.model.LxColorPaint
import com.jetbrains.rd.ide.model.LxCompositeStateChange
import com.jetbrains.rd.ide.model.LxCopyAreaCommand
import com.jetbrains.rd.ide.model.LxDrawCommand
import com.jetbrains.rd.ide.model.LxDrawGlyphCommand
import com.jetbrains.rd.ide.model.LxDrawGlyphShapeCommand
import com.jetbrains.rd.ide.model.LxDrawGlyphTextCommand
import com.jetbrains.rd.ide.model.LxDrawImageCommand
import com.jetbrains.rd.ide.model.LxDrawOperation
import com.jetbrains.rd.ide.model.LxDrawShapeCommand
import com.jetbrains.rd.ide.model.LxDrawTextCommand
import com.jetbrains.rd.ide.model.LxFillShapeCommand
import com.jetbrains.rd.ide.model.LxFontStateChange
import com.jetbrains.rd.ide.model.LxGradientPaint
import com.jetbrains.rd.ide.model.LxGraphics
import com.jetbrains.rd.ide.model.LxImage
import com.jetbrains.rd.ide.model.LxLinearGradientPaint
import com.jetbrains.rd.ide.model.LxPaint
import com.jetbrains.rd.ide.model.LxPaintStateChange
import com.jetbrains.rd.ide.model.LxRadialGradientPaint
import com.jetbrains.rd.ide.model.LxStateChange
import com.jetbrains.rd.ide.model.LxStrokeStateChange
import com.jetbrains.rd.ide.model.LxTexturePaint
import com.jetbrains.rd.ide.model.LxTransformStateChange
import com.jetbrains.rd.platform.codeWithMe.lux.LuxTransform
import com.jetbrains.rd.platform.codeWithMe.lux.XorCompositeStub
import com.jetbrains.rd.platform.codeWithMe.lux.awt.LuxGraphicsState
import com.jetbrains.rd.platform.codeWithMe.lux.fractionalMetricsAwtHint
import com.jetbrains.rd.platform.codeWithMe.lux.fromLx
import com.jetbrains.rd.platform.codeWithMe.lux.fromLxDouble
import com.jetbrains.rd.platform.codeWithMe.lux.metricsAreSyncedFor
import com.jetbrains.rd.platform.codeWithMe.lux.toAwtHint
import com.jetbrains.rd.platform.colors.toColor
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.thinclient.lux.LuxClientService
import com.jetbrains.thinclient.lux.statistic.LuxRendererStatistics
import com.jetbrains.thinclient.lux.swing.LuxFrontendPanel
import com.jetbrains.thinclient.unattendedHost.ThinClientUnattendedHostControlHost
import java.awt.GradientPaint
import java.awt.Graphics2D
import java.awt.GraphicsEnvironment
import java.awt.LinearGradientPaint
import java.awt.MultipleGradientPaint
import java.awt.Paint
import java.awt.RadialGradientPaint
import java.awt.RenderingHints
import java.awt.Stroke
import java.awt.TexturePaint
import java.awt.geom.Rectangle2D
import java.awt.image.BufferedImage
import java.lang.reflect.InvocationTargetException
import javax.swing.SwingUtilities
import kotlin.math.abs
import kotlin.ranges.coerceAtMost

/**
 * Everything the renderer sets up is bound to lifetime; when it ends, the buffer is disposed and
 * the image cache entries for this panel's luxId are cleared.
 */
class LuxRenderer(val lifetime: Lifetime, val component: LuxFrontendPanel, model: LxGraphics) {
  /**
   * The buffer kind is chosen once, at construction, from useVolatileBuffer, and never changes for
   * this renderer.
   */
  private val bufferManager: LuxBufferManager = if (useVolatileBuffer()) {
    LuxVolatileImageBufferManager(component)
  } else {
    LuxBufferedImageBufferManager(component)
  }

  /**
   * Holds the graphics state across batches, so a change sent in one batch still applies to
   * commands in later batches until it is overridden or an LxClearStateCommand resets it.
   */
  private val state = LuxGraphicsState()
  private val statistics =  LuxRendererStatistics()
  
  /**
   * Collects operations that arrive while no buffer exists; doRecreateBitmap replays them once
   * after creating the first buffer and then empties the list.
   */
  private val drawOperationsBuffer = mutableListOf<LxDrawOperation>()
  /**
   * Notified after each operation is drawn into the buffer, after each buffer is created and after
   * the buffer is painted to the screen.
   */
  val listeners = mutableListOf<LuxRendererListener>()
  /**
   * Owns the registry listener and the merging queue, so both are released together with the
   * lifetime.
   */
  private val disposable = lifetime.createNestedDisposable(decryptString(-516056351, 516041184, 125469395648662L.toInt()))
  /**
   * The merge interval for bitmap recreation; a value of 0 makes queueRecreateBitmap recreate at
   * once instead of queueing.
   */
  private val updateBitmapTimespan = Registry.get(decryptString(-516056346, 516054434, 125469395648662L.toInt()))
  /**
   * The queue starts active and is not tied to any component's visibility; requests queued within
   * the interval merge into one run because BitmapUpdate eats any other BitmapUpdate.
   */
  private val updateBitmapQueue:MergingUpdateQueue = MergingUpdateQueue(
    decryptString(-516056345, -516030476, 125469395648662L.toInt()),
    updateBitmapTimespan.asInteger(),
    true,
    MergingUpdateQueue.ANY_COMPONENT,
    disposable
  )

  /**
   * Stays true until the first non-empty batch arrives; until then draw paints nothing, even if a
   * buffer exists.
   */
  private var noDrawCommandReceivedYet = true

  init {
    // Keeps the queue's merge interval in step with later changes to the registry value.
    updateBitmapTimespan.addListener(object : RegistryValueListener {
      override fun afterValueChanged(value: RegistryValue) {
        updateBitmapQueue.mergingTimeSpan = value.asInteger()
      }
    }, disposable)

    // Empty batches are dropped before the flag is cleared, so they neither draw nor enable
    // painting.
    model.drawOperations.advise(lifetime) {
      if (it.isEmpty()) return@advise
      noDrawCommandReceivedYet = false

      // Without a buffer there is nothing to draw into, so the batch is stored for replay instead.
      val hasBuffer = bufferManager.hasBuffer()
      if (!hasBuffer) {
        drawOperationsBuffer.addAll(it)
        return@advise
      }

      // A registry flag decides whether the batch is processed later on the Swing event thread or
      // right away on the thread that delivered it.
      if (Registry.`is`(decryptString(-128831108, -128835662, 96349130173227L.toInt()))) {
        SwingUtilities.invokeLater {
          processDrawOperations(it)
        }
      }
      else {
        processDrawOperations(it)
      }
    }

    // Runs once when the lifetime ends, releasing the buffer and this panel's cached images.
    lifetime.onTermination {
      bufferManager.dispose()
      luxService.imageCache.clear(component.luxId)
    }
  }

  /**
   * The first buffer is created synchronously so stored operations can be replayed at once; later
   * recreations go through the queue so bursts of updates, such as repeated resizes, collapse into
   * one.
   */
  fun updateRenderer() {
    if (!bufferManager.hasBuffer()) {
      doRecreateBitmap()
      return
    }
    queueRecreateBitmap()
  }

  private fun queueRecreateBitmap() {
    // An interval of 0 bypasses the queue entirely.
    if (updateBitmapTimespan.asInteger() == 0) {
      doRecreateBitmap()
    } else {
      updateBitmapQueue.queue(BitmapUpdate())
    }
  }

  /**
   * hasBuffer is read before recreation because only the transition from no buffer to a buffer
   * replays stored operations.
   */
  private fun doRecreateBitmap() {
    val hasBuffer = bufferManager.hasBuffer()

    // When the manager reports that no buffer was (re)created, listeners are not notified and no
    // repaint is requested.
    if (!bufferManager.recreateBuffer()) return

    // Operations received before the first buffer existed are replayed once it is created
    if (!hasBuffer && drawOperationsBuffer.isNotEmpty()) {
      processDrawOperations(drawOperationsBuffer)
      drawOperationsBuffer.clear()
    }

    // After listeners run, a repaint is requested through the model so the new buffer gets filled.
    listeners.forEach { it.afterBitmapBufferCreated() }
    component.model.requestRepaint.start(lifetime, Unit)
  }

  /**
   * Throws IllegalStateException when the manager cannot provide graphics. UI antialiasing
   * settings are applied first, then shape antialiasing is forced on regardless of them.
   */
  private fun getGraphics(): Graphics2D {
    val graphics2D = bufferManager.createGraphics()
                     ?: throw IllegalStateException(decryptString(1441766084, -1441782524, 126042963443894L.toInt()))
    UISettings.setupAntialiasing(graphics2D)

    graphics2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON)
    return graphics2D;
  }

  /**
   * Runs pending queued recreations before drawing, so the batch lands in the current buffer
   * rather than in one about to be replaced.
   */
  private fun processDrawOperations(operations: List<LxDrawOperation>) {
    val salt = 29775556520746L.toInt()
    logger.trace { decryptString(1451733337, 1451746352, salt) + operations.size + decryptString(1451733334, -1451741603, salt) }
    updateBitmapQueue.flush()

    val buffered = getGraphics()
    try {
      operations.forEachIndexed { index, operation ->
        // The clip is reapplied for the first operation and whenever clip or transform change
        var forceUpdateClip = index == 0

        // Changes are applied in their listed order, so a later change of the same kind overrides
        // an earlier one within the same operation.
        operation.stateChanges.forEach { change ->
          applyChange(state, change)
          forceUpdateClip = forceUpdateClip || change is LxClipStateChange || change is LxTransformStateChange
        }
        // The state is pushed for every operation because one Graphics2D serves the whole batch,
        // and earlier commands may have changed it, as text scaling does.
        applyToGraphics(state, buffered, forceUpdateClip)

        drawCommand(operation.command, buffered);
        listeners.forEach { listener -> listener.afterDrawOperationAppliedOnBuffer(operation) }
      }

      // Statistics and the panel repaint happen once per batch; the finally block disposes the
      // graphics even when a command or state change throws midway.
      statistics.gatherStatistics(operations)
      component.repaint()
    } finally {
      buffered.dispose()
    }
  }

  /**
   * LxClearStateCommand resets the accumulated state without drawing. An unrecognised command is
   * logged as an error and skipped, so the rest of the batch still runs.
   */
  private fun drawCommand(cmd: LxDrawCommand, graphics: Graphics2D) {
    when (cmd) {
      is LxDrawShapeCommand -> drawLxShape(cmd, graphics)
      is LxFillShapeCommand -> fillLxShape(cmd, graphics)
      is LxDrawImageCommand -> drawLxImage(cmd, graphics)
      is LxDrawTextCommand -> drawLxText(cmd, graphics)
      is LxDrawGlyphCommand -> drawLxGlyph(cmd, graphics)
      is LxCopyAreaCommand -> copyLxArea(cmd, graphics)
      is LxClearStateCommand -> state.clear()
      else -> logger.error(decryptString(-1721214308, -1721221815, 18130778177761L.toInt()) + cmd)
    }
  }

  /**
   * The stored clip is held untransformed, while Graphics2D interprets a clip in the current user
   * space, so it is mapped through the inverse transform. For example, with a translation of 10
   * along x, a clip starting at x=10 becomes a user-space clip starting at x=0. Since the
   * effective clip moves with the transform, the clip is reapplied whenever the transform changes.
   */
  private fun applyToGraphics(
    graphicsState: LuxGraphicsState,
    graphics: Graphics2D,
    updateClip: Boolean
  ) {
    graphics.color = graphicsState.foregroundColor
    graphics.background = graphicsState.backgroundColor
    graphics.transform = graphicsState.transform
    if (updateClip) {
      graphics.clip = LuxTransform.transformShape(graphicsState.userClip, graphicsState.transform.createInverse())
    }
    graphics.font = graphicsState.font
    graphics.setRenderingHint(
      RenderingHints.KEY_FRACTIONALMETRICS,
      graphicsState.fractionalMetrics.fractionalMetricsAwtHint()
    )
    graphics.setRenderingHint(
      RenderingHints.KEY_TEXT_ANTIALIASING,
      graphicsState.textAliasing.toAwtHint()
    )
    val composite = graphicsState.composite
    // An XOR composite stub is turned into XOR painting mode with its color rather than being set
    // as a composite.
    if (composite is XorCompositeStub) {
      graphics.setXORMode(composite.color)
    } else {
      graphics.composite = composite
    }
    // Paint is set last, so the stored paint, not the foreground color set above, decides what
    // shapes and text are filled with.
    graphics.stroke = graphicsState.stroke
    graphics.paint = graphicsState.paint
  }

  /**
   * Each instance has its own identity object, but canEat lets any BitmapUpdate absorb another, so
   * only one recreation runs per merge.
   */
  private inner class BitmapUpdate : Update(Any()) {
    override fun run() = doRecreateBitmap()
    override fun canEat(update: Update) = update is BitmapUpdate
  }

  private fun drawLxShape(
    cmd: LxDrawShapeCommand,
    graphics: Graphics2D
  ) {
    graphics.draw(cmd.shape.fromLx())
  }

  private fun fillLxShape(
    cmd: LxFillShapeCommand,
    graphics: Graphics2D
  ) {
    graphics.fill(cmd.shape.fromLx())
  }

  /**
   * Only the two glyph subtypes draw anything. Text glyphs are laid out with a font that falls
   * back for characters the command's font cannot show, honoring the right-to-left flag, and drawn
   * at the command's position.
   */
  private fun drawLxGlyph(cmd: LxDrawGlyphCommand, graphics: Graphics2D) {
    when (cmd) {
      is LxDrawGlyphShapeCommand -> graphics.fill(cmd.shape.fromLx())

      is LxDrawGlyphTextCommand -> {
        val layoutService = FontLayoutService.getInstance()
        val frc = graphics.fontRenderContext
        val chars = cmd.text.toCharArray()
        val fontWithFallback = UIUtil.getFontWithFallbackIfNeeded(cmd.font.fromLx(), chars)
        val v = layoutService.layoutGlyphVector(
          fontWithFallback,
          frc,
          chars, 0, chars.size,
          cmd.isRtl)

        graphics.drawGlyphVector(v, cmd.x, cmd.y)
      }
    }
  }

  /**
   * The source rectangle and offsets are interpreted in the current user space, because the
   * transform set in applyToGraphics is in effect.
   */
  private fun copyLxArea(cmd: LxCopyAreaCommand, graphics: Graphics2D) {
    cmd.source.let {
      graphics.copyArea(it.x, it.y, it.width, it.height, cmd.dx, cmd.dy)
    }
  }

  /**
   * A reflective lookup returns a string that selects the stretch mode: one value forces
   * stretching, another allows only shrinking, and anything else, including null, means no
   * adjustment. Text is drawn unscaled when no mode is chosen or when a stretch check finds its
   * measured bounds close enough to the target area. Otherwise the session is told about the
   * mis-sized text, and the text is scaled either per character or as a whole.
   */
  private fun drawLxText(
    cmd: LxDrawTextCommand,
    graphics: Graphics2D
  ) {
    withFontFallback(graphics, cmd.text) {
      val salt = 101635855828414L.toInt()
      val lookupArguments = ReflectionBridge.argumentsOf(decryptString(250273774, 250251799, salt),
                                                         decryptString(250273775, 250280208, salt))
      val lookup = ReflectionBridge.findMethod(4908002659809462374L, 101635855828414L)
      val result = try {
        lookup.invoke(null, *lookupArguments) as String?
      } catch (e: InvocationTargetException) {
        throw e.targetException
      }
      val stretchMode = when {
        result == decryptString(250273772, 250269493, salt) -> true
        result == decryptString(250273773, -250260271, salt) -> false
        else -> null
      }

      val targetArea = Rectangle2D.Float(cmd.x, cmd.y, cmd.width, cmd.height)
      // The check always passes true, so it returns null only for a near match or for unusable
      // measurements, never because the text merely underflows.
      if (stretchMode == null || adjustTextTransform(graphics, cmd.text, targetArea, true) == null) {
        // Nothing to adjust, render the text in one go.
        graphics.drawString(cmd.text, cmd.x, cmd.y)
        return@withFontFallback
      }
      ThinClientUnattendedHostControlHost.instance.session.value?.onMisSizedTextRendering(graphics)

      // Per-character scaling is used only for monospaced fonts whose metrics are not expected to
      // match for the first character.
      if (cmd.text.incorrectMetricsExpected() && FontInfo.isMonospaced(graphics.font)) {
        drawMonospacedTextWithTransform(graphics, cmd.text, targetArea)
        return@withFontFallback
      }

      // Scale the text into the target area.
      drawTextWithTransform(graphics, cmd.text, targetArea, stretchMode)
    }
  }

  /**
   * Only the first character is checked. This is reached only after adjustTextTransform returned a
   * scale, which it never does for zero-width text, so the string has at least one character
   * there.
   */
  private fun String.incorrectMetricsExpected() = !metricsAreSyncedFor(this[0])

  /**
   * canDisplayUpTo returns -1 when every character can be displayed. The original font is restored
   * only when drawCommand returns normally.
   */
  private fun withFontFallback(graphics: Graphics2D, text: String, drawCommand: () -> Unit) {
    val originalFont = graphics.font

    // If original font can display all symbols in the text, just draw it as is.
    if (originalFont.canDisplayUpTo(text) == -1) {
      drawCommand()
      return
    }

    // Otherwise draw the text using a fallback font.
    graphics.font = UIUtil.getFontWithFallback(originalFont)
    drawCommand()
    graphics.font = originalFont
  }

  /**
   * Splits the target width evenly among the characters and stretches each into its own cell. For
   * example, "abc" in a 30-wide area gives cells 10 wide at x, x+10 and x+20.
   */
  private fun drawMonospacedTextWithTransform(graphics: Graphics2D, text: String, targetArea: Rectangle2D) {
    val totalLength = text.length
    val unit = targetArea.width / totalLength
    var currentX = targetArea.x.toDouble()
    for (ch in text) {
      val fitInto = Rectangle2D.Double(currentX, targetArea.y, unit, targetArea.height)
      drawTextWithTransform(graphics, "$ch", fitInto, true)
      currentX += unit
    }
  }

  /**
   * Scaling happens on a child graphics, so the translate and scale do not leak into later
   * commands. The text is drawn at the translated origin, so the target's y serves as the
   * baseline. For example, a measured width of 50 against a target of 45 gives an x scale of 0.9.
   * When no scale applies, the text is drawn unscaled at the target position.
   */
  private fun drawTextWithTransform(
    graphics: Graphics2D,
    text: String,
    targetArea: Rectangle2D,
    shouldStretch: Boolean
  ) {
    val salt = 94310668208877L.toInt()
    val scale = adjustTextTransform(graphics, text, targetArea, shouldStretch)
    if (scale != null) {
      logger.debug { decryptString(-1776349033, 1776338880, salt) + text + decryptString(-1776349034, 1776321964, salt) + graphics.font }

      val sca = graphics.create() as Graphics2D
      with(sca) {
        translate(targetArea.x, targetArea.y)
        scale(scale.first, scale.second)
        drawString(text, 0, 0)
        dispose()
      }
    } else {
      graphics.drawString(text, targetArea.x.toFloat(), targetArea.y.toFloat())
    }
  }

  /**
   * Compares the measured string bounds with the target area and returns x and y scale factors, or
   * null when nothing should change. Differences within 0.3 in width and 0.1 in height count as a
   * match. For example, measured 100 by 12 against a 90 by 12 target overflows by 10: without
   * stretching this returns (0.9, 1.0), and with stretching it returns the same. Against a 110 by
   * 12 target, it returns null without stretching but (1.1, 1.0) with stretching.
   */
  private fun adjustTextTransform(
    graphics: Graphics2D,
    text: String,
    targetArea: Rectangle2D,
    shouldStretch: Boolean,
  ): Pair<Double, Double>? {
    val salt = 56775603043320L.toInt()
    val fontMetrics = graphics.fontMetrics
    val r = fontMetrics.getStringBounds(text, graphics)
    val sw = r.width
    val sh = r.height
    val tw = targetArea.width
    val th = targetArea.height
    val xd = sw - tw
    val yd = sh - th
    if (abs(xd) <= 0.3 && abs(yd) <= 0.1) {
      // Close enough, don't scale.
      return null
    }
    // A negative width or a non-positive height cannot produce a scale, so it is logged as an
    // error with the font and transform details and no adjustment is made.
    if (sw < 0.0 || sh <= 0.0) {
      logger.error(decryptString(-430366307, 430366665, salt) + sw
                   + decryptString(-430366306, 430348444, salt) + sh
                   + decryptString(-430366305, 430358221, salt) + text
                   + decryptString(-430366312, 430373118, salt) + fontMetrics.font
                   + decryptString(-430366311, 430368890, salt) + fontMetrics.fontRenderContext.transform + "")
      return null
    }
    if (sw == 0.0) {
      // The string is empty.
      logger.debug { decryptString(-430366310, 430342383, salt) + text }
      return null
    }

    // A second reflective lookup decides whether each mismatch is reported; Boolean.parseBoolean
    // treats null and anything other than "true" (case-insensitive) as false.
    val reportArguments = ReflectionBridge.argumentsOf(decryptString(-430366309, 430351565, salt),
                                                       decryptString(-430366316, -430354924, salt))
    val lookup = ReflectionBridge.findMethod(-5018463922618993120L, 56775603043320L)
    val report = try {
      lookup.invoke(null, *reportArguments) as String?
    } catch (e: InvocationTargetException) {
      throw e.targetException
    }
    if (java.lang.Boolean.parseBoolean(report)) {
      logger.warn(decryptString(-430366315, -430360141, salt) + text
                  + decryptString(-430366314, -430371136, salt) + state.font?.name
                  + decryptString(-430366313, 430372078, salt) + xd
                  + decryptString(-430366320, -430367815, salt) + yd
                  + decryptString(-430366319, -430351503, salt) + tw
                  + decryptString(-430366320, -430367815, salt) + th
                  + decryptString(-430366318, -430367079, salt) + sw
                  + decryptString(-430366320, -430367815, salt) + sh + "")
    }

    if (shouldStretch) {
      // Stretch the string to the expected size regardless of the overflow direction.
      return Pair(tw / sw, th / sh)
    } else if (xd > 0 || yd > 0) {
      // If any overflow, scale down.
      return Pair((tw / sw).coerceAtMost(1.0), (th / sh).coerceAtMost(1.0))
    }

    // Leave underflow as is.
    return null
  }

  /**
   * Nothing is drawn when the image is not found in the cache. The command's own transform is
   * applied on a child graphics, so it stacks on the current transform without affecting later
   * commands.
   */
  private fun drawLxImage(cmd: LxDrawImageCommand, graphics: Graphics2D) {
    (cmd.image.fromLx() ?: return).let {
      val gr = graphics.create() as Graphics2D
      gr.transform(cmd.transform.fromLx())

      UIUtil.drawImage(gr, it, cmd.dst.fromLx(), null, null)
      gr.dispose()
    }
  }

  /**
   * Images are cached per panel, keyed by its luxId, which is why termination clears only this
   * panel's entries.
   */
  private fun LxImage.fromLx() = luxService.imageCache.getCachedImage(component.luxId, this)

  /**
   * Copies the buffer onto the given screen graphics, then lets listeners draw on top of it.
   */
  fun draw(g: Graphics2D) {
    if (noDrawCommandReceivedYet) return

    bufferManager.draw(g)

    listeners.forEach { it.afterBitmapBufferDrawn(g) }
  }

  /**
   * The transform is updated in place on the state's existing object. A null clip shape clears the
   * clip. An unknown change throws, which aborts the rest of the batch.
   */
  private fun applyChange(graphicsState: LuxGraphicsState, change: LxStateChange) {
    when (change) {
      is LxTransformStateChange -> graphicsState.transform.setTransform(change.transform.fromLx())
      is LxClipStateChange -> graphicsState.userClip = change.shape?.fromLx()
      is LxBackgroundColorStateChange -> graphicsState.backgroundColor = change.color.toColor()
      is LxPaintStateChange -> graphicsState.paint = change.paint.fromLx()
      is LxStrokeStateChange -> graphicsState.stroke = change.strokeShape.fromLx() as Stroke
      is LxCompositeStateChange -> graphicsState.composite = change.fromLx()
      is LxFontStateChange -> graphicsState.font = change.font.fromLx()
      is LxAliasingStateChange -> {
        graphicsState.fractionalMetrics = change.fractionalMetrics
        graphicsState.textAliasing = change.textAliasing
      }
      else -> error(decryptString(1831239467, -1831222753, 62425518433663L.toInt()) + change)
    }
  }

  /**
   * cycleMode and colorSpace are used as positions in the AWT enum entries: cycle 0 is NO_CYCLE, 1
   * is REFLECT and 2 is REPEAT, and color space 0 is SRGB and 1 is LINEAR_RGB. Any other value
   * throws an index exception.
   */
  private fun LxPaint.fromLx(): Paint = when (this) {
    is LxColorPaint -> this.color.toColor()
    is LxGradientPaint -> GradientPaint(
      this.point1.fromLxDouble(),
      this.color1.toColor(),
      this.point2.fromLxDouble(),
      this.color2.toColor(),
      this.isCyclic
    )

    is LxRadialGradientPaint -> {
      val center = this.centerPoint.fromLxDouble()
      val radius = this.radius
      val focus = this.focusPoint.fromLxDouble()
      val fractions = this.fractions
      val colors = this.colors.map(AbstractColor::toColor).toTypedArray()
      val cycleMethod = MultipleGradientPaint.CycleMethod.entries[this.cycleMode]
      val colorSpace = MultipleGradientPaint.ColorSpaceType.entries[this.colorSpace]
      val transform = this.transform.fromLx()
      RadialGradientPaint(center, radius, focus, fractions, colors, cycleMethod, colorSpace, transform)
    }

    is LxLinearGradientPaint -> {
      val start = this.startPoint.fromLxDouble()
      val end = this.endPoint.fromLxDouble()
      val fractions = this.fractions
      val colors = this.colors.map(AbstractColor::toColor).toTypedArray()
      val cycleMethod = MultipleGradientPaint.CycleMethod.entries[this.cycleMode]
      val colorSpace = MultipleGradientPaint.ColorSpaceType.entries[this.colorSpace]
      val transform = this.transform.fromLx()
      LinearGradientPaint(
        start,
        end,
        fractions,
        colors,
        cycleMethod,
        colorSpace,
        transform
      )
    }

    is LxTexturePaint -> this.image.fromLx().let {
      // A HiDPI image is unwrapped to its BufferedImage delegate when it has one; otherwise the
      // cached image is used directly as the texture.
      val origImage = ((it as? HiDPIImage)?.delegate as? BufferedImage) ?: it
      TexturePaint(origImage, Rectangle2D.Double(this.anchor.x, this.anchor.y, this.anchor.width, this.anchor.height))
    }

    else -> error(decryptString(143197714, 143198584, 119352702966855L.toInt()) + this)
  }

  /**
   * Reports the current buffer's size in bytes, as given by the buffer manager.
   */
  val bitmapSizeInBytes
    get() = bufferManager.bufferSizeInBytes

  companion object {
    // String pools are stored encrypted and decrypted lazily on first use
    private val encryptedStrings: Array<String> = mutableListOf<String>().also { pool ->
      val mix = { position: Int -> when (position) { 0 -> 51; 1 -> 118; 2 -> 104; 3 -> 87; 4 -> 109; 5 -> 11; else -> 15 } }
      unpackStrings("", 8, 11, mix, pool)
      unpackStrings("", 4, 104, mix, pool)
    }.toTypedArray()
    /**
     * Caches each string once it is decoded, so each slot is decoded at most once; indexes must
     * fall within the 40 slots.
     */
    private val decryptedStrings = arrayOfNulls<String>(40)

    private val companionEncryptedStrings: Array<String> = mutableListOf<String>().also { pool ->
      val mix = { position: Int -> when (position) { 0 -> 102; 1 -> 24; 2 -> 23; 3 -> 26; 4 -> 16; 5 -> 75; else -> 82 } }
      unpackStrings("", 65, 11, mix, pool)
    }.toTypedArray()
    /**
     * Cache for the two strings used by the companion's own functions.
     */
    private val companionDecryptedStrings = arrayOfNulls<String>(2)

    /**
     * Looked up again on each access rather than stored.
     */
    private val luxService get() = LuxClientService.getInstance()

    /**
     * On Windows a volatile buffer is used only when the default screen reports accelerated image
     * capabilities and the registry flag is on; on other systems only the flag decides.
     */
    private fun useVolatileBuffer(): Boolean {
      val salt = 135763211724603L.toInt()
      return if (SystemInfo.isWindows) {
        val isAcceleratedGpuAvailable =
          GraphicsEnvironment
            .getLocalGraphicsEnvironment()
            .defaultScreenDevice
            .defaultConfiguration
            .imageCapabilities
            .isAccelerated
        logger.debug { decryptCompanionString(704509360, 704511245, salt) + isAcceleratedGpuAvailable }
        isAcceleratedGpuAvailable && Registry.`is`(decryptCompanionString(704509361, 704494011, salt))
      }
      else Registry.`is`(decryptCompanionString(704509361, 704494011, salt))
    }

    // Splits a length-prefixed blob into strings, unmasking every character with the key
    private fun unpackStrings(blob: String, firstLength: Int, key: Int, mix: (Int) -> Int, into: MutableList<String>) {
      // The first chunk's length is passed in; each later chunk is preceded by one character
      // holding its length, which the increment at the top of the loop skips. Each character is
      // unmasked with key xor mix(i % 7), where i is its index within the chunk, and the loop
      // stops once the position reaches the end of the blob.
      var length = firstLength
      var position = -1
      while (true) {
        position++
        val chars = blob.substring(position, position + length).toCharArray()
        for (i in chars.indices) {
          chars[i] = (chars[i].code xor (key xor mix(i % 7))).toChar()
        }
        into.add(String(chars).intern())
        position += length
        if (position >= blob.length) return
        length = blob[position].code
      }
    }

    /**
     * The slot is the low 16 bits of index xor salt xor a fixed constant. A cached result is
     * returned directly. Otherwise the low byte of the first stored character selects an offset
     * from the table, and the characters are decoded with seed xor salt.
     */
    private fun decryptString(index: Int, seed: Int, salt: Int): String {
      val slot = (index xor salt xor 0xffff9a74.toInt()) and 0xffff
      decryptedStrings[slot]?.let { return it }
      val chars = encryptedStrings[slot].toCharArray()
      val offset = when (chars[0].code and 0xff) {
        0 -> 75; 1 -> 165; 2 -> 132; 3 -> 224; 4 -> 71; 5 -> 140; 6 -> 23; 7 -> 144
        8 -> 115; 9 -> 19; 10 -> 1; 11 -> 242; 12 -> 116; 13 -> 162; 14 -> 103; 15 -> 159
        16 -> 255; 17 -> 251; 18 -> 185; 19 -> 21; 20 -> 56; 21 -> 253; 22 -> 24; 23 -> 245
        24 -> 182; 25 -> 225; 26 -> 14; 27 -> 223; 28 -> 169; 29 -> 72; 30 -> 141; 31 -> 65
        32 -> 50; 33 -> 88; 34 -> 155; 35 -> 219; 36 -> 212; 37 -> 130; 38 -> 101; 39 -> 27
        40 -> 87; 41 -> 96; 42 -> 150; 43 -> 218; 44 -> 12; 45 -> 145; 46 -> 33; 47 -> 189
        48 -> 241; 49 -> 191; 50 -> 176; 51 -> 62; 52 -> 60; 53 -> 110; 54 -> 20; 55 -> 213
        56 -> 35; 57 -> 158; 58 -> 81; 59 -> 149; 60 -> 92; 61 -> 142; 62 -> 210; 63 -> 174
        64 -> 106; 65 -> 109; 66 -> 200; 67 -> 179; 68 -> 90; 69 -> 198; 70 -> 13; 71 -> 167
        72 -> 199; 73 -> 252; 74 -> 197; 75 -> 135; 76 -> 125; 77 -> 190; 78 -> 192; 79 -> 114
        80 -> 69; 81 -> 93; 82 -> 98; 83 -> 126; 84 -> 157; 85 -> 119; 86 -> 127; 87 -> 85
        88 -> 86; 89 -> 34; 90 -> 47; 91 -> 201; 92 -> 94; 93 -> 195; 94 -> 30; 95 -> 44
        96 -> 194; 97 -> 233; 98 -> 99; 99 -> 42; 100 -> 28; 101 -> 131; 102 -> 117; 103 -> 129
        104 -> 226; 105 -> 222; 106 -> 239; 107 -> 139; 108 -> 48; 109 -> 112; 110 -> 216; 111 -> 181
        112 -> 244; 113 -> 97; 114 -> 240; 115 -> 16; 116 -> 148; 117 -> 187; 118 -> 63; 119 -> 136
        120 -> 134; 121 -> 160; 122 -> 59; 123 -> 4; 124 -> 180; 125 -> 133; 126 -> 58; 127 -> 236
        128 -> 54; 129 -> 31; 130 -> 18; 131 -> 152; 132 -> 208; 133 -> 84; 134 -> 15; 135 -> 79
        136 -> 221; 137 -> 193; 138 -> 214; 139 -> 121; 140 -> 178; 141 -> 67; 142 -> 206; 143 -> 238
        144 -> 102; 145 -> 70; 146 -> 76; 147 -> 204; 148 -> 151; 149 -> 73; 150 -> 55; 151 -> 154
        152 -> 147; 153 -> 38; 154 -> 175; 155 -> 231; 156 -> 51; 157 -> 207; 158 -> 10; 159 -> 6
        160 -> 230; 161 -> 209; 162 -> 186; 163 -> 161; 164 -> 29; 165 -> 80; 166 -> 118; 167 -> 74
        168 -> 49; 169 -> 228; 170 -> 215; 171 -> 247; 172 -> 68; 173 -> 184; 174 -> 113; 175 -> 143
        176 -> 89; 177 -> 196; 178 -> 170; 179 -> 8; 180 -> 5; 181 -> 243; 182 -> 41; 183 -> 153
        184 -> 227; 185 -> 25; 186 -> 78; 187 -> 3; 188 -> 43; 189 -> 172; 190 -> 166; 191 -> 120
        192 -> 235; 193 -> 250; 194 -> 107; 195 -> 9; 196 -> 45; 197 -> 32; 198 -> 105; 199 -> 37
        200 -> 246; 201 -> 61; 202 -> 232; 203 -> 183; 204 -> 82; 205 -> 248; 206 -> 188; 207 -> 83
        208 -> 52; 209 -> 104; 210 -> 217; 211 -> 26; 212 -> 220; 213 -> 124; 214 -> 177; 215 -> 0
        216 -> 95; 217 -> 128; 218 -> 46; 219 -> 163; 220 -> 2; 221 -> 7; 222 -> 123; 223 -> 146
        224 -> 205; 225 -> 237; 226 -> 249; 227 -> 40; 228 -> 156; 229 -> 171; 230 -> 11; 231 -> 211
        232 -> 77; 233 -> 36; 234 -> 173; 235 -> 57; 236 -> 229; 237 -> 100; 238 -> 164; 239 -> 22
        240 -> 111; 241 -> 138; 242 -> 39; 243 -> 17; 244 -> 122; 245 -> 202; 246 -> 234; 247 -> 137
        248 -> 203; 249 -> 168; 250 -> 108; 251 -> 66; 252 -> 53; 253 -> 64; 254 -> 91; else -> 254
      }
      val decrypted = decryptChars(chars, seed xor salt, offset)
      decryptedStrings[slot] = decrypted
      return decrypted
    }

    /**
     * Works like decryptString but uses its own constant, offset table and two-slot pool.
     */
    private fun decryptCompanionString(index: Int, seed: Int, salt: Int): String {
      val slot = (index xor salt xor 0xffffd28b.toInt()) and 0xffff
      companionDecryptedStrings[slot]?.let { return it }
      val chars = companionEncryptedStrings[slot].toCharArray()
      val offset = when (chars[0].code and 0xff) {
        0 -> 0; 1 -> 220; 2 -> 151; 3 -> 21; 4 -> 62; 5 -> 239; 6 -> 95; 7 -> 55
        8 -> 23; 9 -> 2; 10 -> 154; 11 -> 125; 12 -> 182; 13 -> 53; 14 -> 24; 15 -> 186
        16 -> 87; 17 -> 219; 18 -> 253; 19 -> 170; 20 -> 34; 21 -> 83; 22 -> 223; 23 -> 60
        24 -> 124; 25 -> 165; 26 -> 134; 27 -> 5; 28 -> 142; 29 -> 71; 30 -> 31; 31 -> 247
        32 -> 64; 33 -> 156; 34 -> 29; 35 -> 205; 36 -> 202; 37 -> 58; 38 -> 216; 39 -> 16
        40 -> 94; 41 -> 212; 42 -> 208; 43 -> 148; 44 -> 33; 45 -> 27; 46 -> 226; 47 -> 10
        48 -> 86; 49 -> 82; 50 -> 206; 51 -> 242; 52 -> 179; 53 -> 137; 54 -> 89; 55 -> 131
        56 -> 158; 57 -> 22; 58 -> 188; 59 -> 189; 60 -> 197; 61 -> 26; 62 -> 255; 63 -> 183
        64 -> 119; 65 -> 229; 66 -> 39; 67 -> 46; 68 -> 181; 69 -> 76; 70 -> 237; 71 -> 37
        72 -> 135; 73 -> 45; 74 -> 14; 75 -> 28; 76 -> 234; 77 -> 198; 78 -> 254; 79 -> 177
        80 -> 116; 81 -> 19; 82 -> 40; 83 -> 231; 84 -> 201; 85 -> 146; 86 -> 192; 87 -> 68
        88 -> 238; 89 -> 104; 90 -> 248; 91 -> 61; 92 -> 67; 93 -> 15; 94 -> 4; 95 -> 215
        96 -> 18; 97 -> 244; 98 -> 236; 99 -> 102; 100 -> 173; 101 -> 120; 102 -> 193; 103 -> 155
        104 -> 57; 105 -> 50; 106 -> 168; 107 -> 167; 108 -> 218; 109 -> 48; 110 -> 25; 111 -> 230
        112 -> 109; 113 -> 166; 114 -> 160; 115 -> 92; 116 -> 88; 117 -> 103; 118 -> 20; 119 -> 7
        120 -> 78; 121 -> 85; 122 -> 222; 123 -> 162; 124 -> 3; 125 -> 150; 126 -> 129; 127 -> 93
        128 -> 140; 129 -> 52; 130 -> 36; 131 -> 96; 132 -> 59; 133 -> 174; 134 -> 44; 135 -> 118
        136 -> 30; 137 -> 77; 138 -> 159; 139 -> 13; 140 -> 196; 141 -> 214; 142 -> 66; 143 -> 42
        144 -> 1; 145 -> 204; 146 -> 240; 147 -> 113; 148 -> 65; 149 -> 73; 150 -> 203; 151 -> 49
        152 -> 99; 153 -> 235; 154 -> 51; 155 -> 138; 156 -> 121; 157 -> 98; 158 -> 152; 159 -> 141
        160 -> 130; 161 -> 233; 162 -> 249; 163 -> 228; 164 -> 169; 165 -> 91; 166 -> 6; 167 -> 175
        168 -> 224; 169 -> 74; 170 -> 122; 171 -> 107; 172 -> 252; 173 -> 217; 174 -> 153; 175 -> 194
        176 -> 17; 177 -> 184; 178 -> 69; 179 -> 251; 180 -> 200; 181 -> 147; 182 -> 111; 183 -> 246
        184 -> 133; 185 -> 163; 186 -> 178; 187 -> 75; 188 -> 195; 189 -> 145; 190 -> 164; 191 -> 185
        192 -> 90; 193 -> 106; 194 -> 115; 195 -> 80; 196 -> 108; 197 -> 199; 198 -> 41; 199 -> 32
        200 -> 56; 201 -> 143; 202 -> 38; 203 -> 35; 204 -> 232; 205 -> 227; 206 -> 12; 207 -> 221
        208 -> 245; 209 -> 81; 210 -> 100; 211 -> 190; 212 -> 191; 213 -> 110; 214 -> 54; 215 -> 101
        216 -> 187; 217 -> 176; 218 -> 149; 219 -> 72; 220 -> 117; 221 -> 126; 222 -> 47; 223 -> 127
        224 -> 114; 225 -> 84; 226 -> 112; 227 -> 136; 228 -> 123; 229 -> 157; 230 -> 243; 231 -> 209
        232 -> 79; 233 -> 225; 234 -> 9; 235 -> 172; 236 -> 161; 237 -> 171; 238 -> 207; 239 -> 105
        240 -> 180; 241 -> 97; 242 -> 144; 243 -> 8; 244 -> 213; 245 -> 250; 246 -> 211; 247 -> 128
        248 -> 139; 249 -> 43; 250 -> 11; 251 -> 241; 252 -> 210; 253 -> 63; 254 -> 70; else -> 132
      }
      val decrypted = decryptChars(chars, seed xor salt, offset)
      companionDecryptedStrings[slot] = decrypted
      return decrypted
    }

    // Even and odd characters are unmasked with two independently rolling keys
    private fun decryptChars(chars: CharArray, mixed: Int, offset: Int): String {
      // The even key starts from the low byte of mixed and the odd key from the second byte, each
      // reduced by offset and wrapped back into 0..255.
      var evenKey = (mixed and 0xff) - offset
      if (evenKey < 0) evenKey += 256
      var oddKey = ((mixed and 0xffff) ushr 8) - offset
      if (oddKey < 0) oddKey += 256
      for (i in chars.indices) {
        if (i % 2 == 0) {
          chars[i] = (chars[i].code xor evenKey).toChar()
          // After each character is decoded, its key is rotated right by 3 bits within a byte and
          // xored with that decoded character. For example, a key of 0x10 rotates to 0x02 before
          // the xor.
          evenKey = ((evenKey ushr 3 or (evenKey shl 5)) xor chars[i].code) and 0xff
        } else {
          chars[i] = (chars[i].code xor oddKey).toChar()
          oddKey = ((oddKey ushr 3 or (oddKey shl 5)) xor chars[i].code) and 0xff
        }
      }
      // Decoded strings are interned, so repeated decodes share one instance.
      return String(chars).intern()
    }
  }
}
