/*
 * Binds a Swing panel to a remote panel model for as long as a shared lifetime lasts, syncing
 * state both ways. Model size limits, preferred size, cursor, graphics configuration and local
 * components are observed and applied to the panel, while panel size, screen position and
 * visibility are written back into the model. Resizes after the first are batched in a merging
 * queue whose time span follows a registry value, and each batch is applied on the EDT. A renderer
 * draws the model's graphics into the panel and is refreshed when the panel becomes shown, the
 * graphics configuration changes or visibility is turned on. Sync steps are reported to signal
 * listeners as received or sent.
 */
package com.jetbrains.thinclient.lux.adapter

import com.intellij.openapi.application.EDT
import com.intellij.openapi.application.ModalityState
import com.intellij.openapi.application.asContextElement
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.rd.createNestedDisposable
import com.intellij.openapi.util.registry.Registry
import com.intellij.openapi.util.registry.RegistryValue
import com.intellij.openapi.util.registry.RegistryValueListener
import com.intellij.platform.split.connection.wire.entity.stats.EntityStatistics
import com.intellij.platform.split.connection.wire.metrics.MetricsMode
import com.intellij.ui.ScreenUtil
import com.intellij.util.ui.UIUtil
import com.intellij.util.ui.update.MergingUpdateQueue
import com.intellij.util.ui.update.Update
import com.jetbrains.rd.framework.impl.startAndAdviseSuccess
import com.jetbrains.rd.ide.model.LuxLayoutSource
import com.jetbrains.rd.ide.model.LxCursor
import com.jetbrains.rd.ide.model.LxLocalComponent
import com.jetbrains.rd.ide.model.LxLocalComponentId
import com.jetbrains.rd.ide.model.LxPanel
import com.jetbrains.rd.ide.model.LxRect
import com.jetbrains.rd.ide.model.LxSize
import com.jetbrains.rd.ide.model.LxWindow
import com.jetbrains.rd.platform.codeWithMe.lux.fromLx
import com.jetbrains.rd.platform.codeWithMe.lux.toLx
import com.jetbrains.rd.util.addUnique
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.valueOrDefault
import com.jetbrains.thinclient.lux.LuxClientService
import com.jetbrains.thinclient.lux.local.LuxFrontendLocalComponentBinder
import com.jetbrains.thinclient.lux.rendering.LuxRenderer
import com.jetbrains.thinclient.lux.rendering.LuxRendererListener
import com.jetbrains.thinclient.lux.swing.LuxFrontendPanel
import com.jetbrains.thinclient.ui.addDisplayChangeListener
import com.jetbrains.thinclient.unattendedHost.toModel
import java.awt.Component
import java.awt.Graphics
import java.awt.Graphics2D
import java.awt.GraphicsConfiguration
import java.awt.event.HierarchyEvent
import javax.swing.SwingUtilities
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Every subscription, listener and coroutine created here is tied to the constructor lifetime, so
 * terminating it detaches the adapter from both the panel and the model.
 */
class LuxFrontendPanelAdapter(
  private val lifetime : Lifetime,
  private val panel: LuxFrontendPanel,
  private val model: LxPanel
) {
  private val logger    = Logger.getInstance(LuxFrontendPanelAdapter::class.java)
  /**
   * Separate logger whose trace level, when enabled, logs a bare Throwable at each outgoing update
   * so the call stack that triggered it is recorded.
   */
  private val paranoidLogger = Logger.getInstance(decodeString(877157947, -877162270, 62495191964618L) + LuxFrontendPanelAdapter::class.java.name)
  /**
   * Registry value read as an integer merge span for resize updates; a value of zero makes every
   * size change go straight to the model.
   */
  private val resizingTimespan = Registry.get(decodeString(877157945, 877156235, 62495191964618L))
  /**
   * Created with the span current at construction and active at once; later registry changes are
   * pushed in by the listener registered in init.
   */
  private val resizingQueue = MergingUpdateQueue(decodeString(877157944, -877166041, 62495191964618L), resizingTimespan.asInteger(), true, MergingUpdateQueue.ANY_COMPONENT)
  private val renderer = LuxRenderer(lifetime, panel, model.graphics)

  /**
   * Looked up on every access instead of being stored in a field.
   */
  private val clientService: LuxClientService get() = LuxClientService.getInstance()

  /**
   * Public and mutable; every notifyListeners call walks this list in insertion order on the
   * calling thread.
   */
  @Suppress("MemberVisibilityCanBePrivate")
  val signalListeners : MutableList<LuxFrontendPanel.LuxComponentSignalListener> = mutableListOf()

  /**
   * Stays null until enableStatisticsGathering succeeds.
   */
  var statisticsData : EntityStatistics? = null
    private set

  init {
    model.minimumSize.advise(lifetime) { sizeListenerMin(it) }
    model.maximumSize.advise(lifetime) { sizeListenerMax(it) }
    model.preferredSize.advise(lifetime) { sizeListenerPreferred(it) }
    model.cursor.advise(lifetime, this::cursorListener)

    panel.addComponentListener(LuxPanelResizeListener(panel))
    panel.addHierarchyListener(LuxPanelParentListener(lifetime, panel))

    // Keeps the queue's merge span in step with the registry; the listener is disposed through a
    // disposable nested in the lifetime, so it goes away with the adapter.
    resizingTimespan.addListener(object: RegistryValueListener {
      override fun afterValueChanged(value: RegistryValue) {
        resizingQueue.setMergingTimeSpan(value.asInteger())
      }
    }, lifetime.createNestedDisposable())

    // Each local component entry gets its own lifetime, which bindLocalComponent uses to tear down
    // that component's listeners and Swing child.
    model.localComponents.view(lifetime) { lf: Lifetime, id: LxLocalComponentId, localModel: LxLocalComponent ->
      bindLocalComponentListener(lf, id, localModel)
    }
    // Only hierarchy events that flip SHOWING_CHANGED and leave the panel showing refresh the
    // renderer; becoming hidden does nothing here.
    panel.addHierarchyListener {
      if ((it.changeFlags.toInt() and HierarchyEvent.SHOWING_CHANGED) == 0)
        return@addHierarchyListener

      if (!panel.isShowing) return@addHierarchyListener

      updateRenderer()
    }
    panel.addPropertyChangeListener(decodeString(877157943, -877145307, 62495191964618L)) {
      // The safe cast skips events whose new value is not a GraphicsConfiguration, such as null
      // when the panel leaves a displayable hierarchy.
      val configuration = it.newValue as? GraphicsConfiguration ?: return@addPropertyChangeListener
      val screenInfo = configuration.toModel()
      if (logger.isTraceEnabled)
        logger.trace(decodeString(1060780045, 1060787480, 69311121456594L) + model + decodeString(1060780044, 1060783819, 69311121456594L) + screenInfo)
      model.graphicsConfiguration.set(screenInfo)
    }
    // Display change notifications may arrive off the EDT, so the panel's configuration is read
    // inside invokeLaterIfNeeded; a panel with no configuration yet is skipped.
    addDisplayChangeListener(lifetime) {
      UIUtil.invokeLaterIfNeeded {
        val graphicsConfiguration = panel.graphicsConfiguration ?: return@invokeLaterIfNeeded
        val screenInfo = graphicsConfiguration.toModel()
        if (logger.isTraceEnabled)
          logger.trace(decodeString(176241066, 176250080, 35837030890611L) + model + decodeString(176241067, -176252527, 35837030890611L) + screenInfo)
        model.graphicsConfiguration.set(screenInfo)
      }
    }
    // Both listeners above end here: setting the model's graphics configuration refreshes the
    // renderer, so moving to another screen goes property change, model update, renderer update.
    model.graphicsConfiguration.advise(lifetime) {
      updateRenderer()
    }
  }

  private fun notifyListenersReceived(name: String, value: Any?) {
    signalListeners.forEach { it.signalReceived(name, value) }
  }

  private fun notifyListenersSent(name: String, value: Any?) {
    signalListeners.forEach { it.signalSent(name, value) }
  }

  fun addRendererListener(lifetime: Lifetime, listener: LuxRendererListener) {
    renderer.listeners.addUnique(lifetime, listener)
  }

  /**
   * Delegates to bindLocalComponent; the entry id plays no part in binding.
   */
  private fun bindLocalComponentListener(lf: Lifetime, id: LxLocalComponentId, localModel: LxLocalComponent) {
    bindLocalComponent(lf, localModel)
  }

  /**
   * The received signal is reported before a binder is looked up, so listeners see every local
   * component even when no registered binder accepts it and nothing is added to the panel.
   */
  private fun bindLocalComponent(lifetime: Lifetime, lcModel: LxLocalComponent) {
    if (logger.isTraceEnabled)
      logger.trace(decodeString(613382628, -613355720, 140461997079578L) + lcModel::class.simpleName + decodeString(613382627, -613368934, 140461997079578L) + model.location)

    notifyListenersReceived(decodeString(613382626, -613382801, 140461997079578L), lcModel)

    // The first binder in extension order whose accept returns true wins; later matching binders
    // are never consulted.
    val binder = LuxFrontendLocalComponentBinder.EP_NAME.extensionList.find {
      it.accept(lcModel)
    } ?: return

    val localComponent = binder.bind(lifetime, lcModel, panel)

    // Bounds and visibility are advised on the component's own lifetime, so they stop updating
    // once its entry is gone.
    lcModel.bounds.advise(lifetime) {
      bindBoundsListener(lcModel, localComponent, it)
    }

    lcModel.visible.advise(lifetime) {
      bindVisibleListener(lcModel, localComponent, it)
    }

    // Adds the Swing child now and removes it when the lifetime ends; if the lifetime is already
    // over, neither action runs.
    lifetime.bracketIfAlive({
      panel.add(localComponent)
    }, {
      panel.remove(localComponent)
    })
  }

  /**
   * When showing, the renderer is refreshed before the model's visible flag is set; hiding only
   * updates the flag and leaves the renderer as it is.
   */
  fun setVisible(v: Boolean) {
    if (logger.isTraceEnabled) {
      logger.trace(decodeString(-1694464665, 1694450138, 11495026933916L) + model.visible.valueOrNull + decodeString(-1694464666, 1694454872, 11495026933916L) + v + decodeString(-1694464647, -1694450361, 11495026933916L) + model.location)
    }

    if (paranoidLogger.isTraceEnabled) {
      paranoidLogger.trace(Throwable())
    }

    notifyListenersSent(decodeString(-1694464648, -1694451479, 11495026933916L), v)

    if (v) {
      updateRenderer()
    }

    model.visible.set(v)
  }

  /**
   * Reports false while the model has no visibility value yet.
   */
  val isVisible: Boolean
    get() = model.visible.valueOrDefault(false)

  /**
   * Throws IllegalArgumentException unless wire statistics exist and run in per-entity mode; a
   * missing wireStats compares as null and also throws, so the later non-null assertion cannot
   * fail.
   */
  fun enableStatisticsGathering() {
    if( clientService.wireStats?.metricsMode() != MetricsMode.PerEntity ){
      throw IllegalArgumentException(decodeString(1386760641, 1386746156, 130793252293670L))
    }
    val stats = clientService.wireStats!!
    statisticsData = stats.statisticsFor(model.rdid)
  }

  /**
   * Reads locationOnScreen, which AWT only answers while the panel is showing; unlike size, the
   * position is sent every time even if unchanged.
   */
  fun updatePositionForModel() {
    val newPos = panel.locationOnScreen
    notifyListenersSent(decodeString(14198424, -14204595, 82106875601790L), newPos.toLx())
    if (logger.isTraceEnabled) {
      logger.trace(decodeString(14198431, -14201961, 82106875601790L) + model.position.valueOrNull + decodeString(14198430, 14216315, 82106875601790L) + newPos.toLx() + decodeString(14198427, 14196389, 82106875601790L) + model.location)
    }
    if (paranoidLogger.isTraceEnabled) {
      paranoidLogger.trace(Throwable())
    }
    model.position.set(newPos.toLx())
  }

  /**
   * Example: with the model at 800x600 and the panel at 800x600 nothing happens; at 1024x600 with
   * no model size yet the value is sent immediately, otherwise it is queued.
   */
  fun updateSizeForModel() {
    val size = panel.size.toLx()
    if (size == model.size.valueOrNull) {
      return
    }
    val isFirstSize = model.size.valueOrNull == null

    // A frontend-laid-out panel is made visible in the model before its size is sent, which also
    // refreshes the renderer.
    if (model.layoutSource == LuxLayoutSource.Frontend && !isVisible) {
      setVisible(true)
    }

    // the very first size is sent right away, later ones are merged
    if (isFirstSize || resizingTimespan.asInteger() == 0) {
      doUpdateSizeForModel()
    }
    else {
      // Pending ResizeUpdates merge into one, and the survivor reads panel.size when it runs, so
      // only the latest size reaches the model.
      resizingQueue.queue(ResizeUpdate())
    }
  }

  /**
   * Reads the live panel size, not the value checked in updateSizeForModel, so a queued run sends
   * whatever size the panel has by then.
   */
  private fun doUpdateSizeForModel() {
    val size = panel.size
    // Sizes of one pixel or less in either dimension, such as 0x500 during early layout, are
    // dropped without notifying listeners.
    if (size.width <= 1 || size.height <= 1)
      return

    notifyListenersSent(decodeString(-1138675462, -1138659710, 107804817814808L), size.toLx())
    if (logger.isTraceEnabled)
      logger.trace(decodeString(-1138675467, 1138680806, 107804817814808L) + model.size.valueOrNull + decodeString(-1138675464, -1138656739, 107804817814808L) + size.toLx() + decodeString(-1138675459, -1138685757, 107804817814808L) + model.location)

    if (paranoidLogger.isTraceEnabled) {
      paranoidLogger.trace(Throwable())
    }
    model.size.set(size.toLx())
  }

  /**
   * Becomes a no-op once the lifetime has terminated, so late Swing events cannot reach a disposed
   * renderer.
   */
  fun updateRenderer() {
    lifetime.executeIfAlive {
      renderer.updateRenderer()
    }
  }

  /**
   * The cast requires a Graphics2D; any other Graphics fails with ClassCastException.
   */
  fun paintComponent(g: Graphics) {
    renderer.draw(g as Graphics2D)
  }

  /**
   * Starts the model's repaint call; the callback runs only on success, either posted to the EDT
   * or run inline on the completing thread, depending on a registry flag.
   */
  internal fun forceHostToRepaint(repaintFinishCb: (() -> Unit)? = null) {
    notifyListenersSent(decodeString(-222370856, 222373849, 14611701114422L), null)

    if (logger.isTraceEnabled) {
      logger.trace(decodeString(-222370849, -222366457, 14611701114422L) + model.location)
    }

    if (paranoidLogger.isTraceEnabled) {
      paranoidLogger.trace(Throwable())
    }

    model.requestRepaint.startAndAdviseSuccess(Unit) {
      if (logger.isTraceEnabled) {
        logger.trace(decodeString(-841190646, -841211102, 120487558756042L) + model.location)
      }
      repaintFinishCb?.let {
        if (Registry.`is`(decodeString(-841190647, 841189675, 120487558756042L))) {
          SwingUtilities.invokeLater(it)
        }
        else {
          it.invoke()
        }
      }
    }
  }

  /**
   * Forwards the renderer's current bitmap size.
   */
  internal fun getBitmapSizeInBytes(): Long = renderer.bitmapSizeInBytes

  /**
   * Combines the class name, a separator and the panel's luxId.
   */
  override fun toString() = "${this::class.simpleName}${decodeString(-557664119, 557678314, 111824326196577L)}${panel.luxId}"

  /**
   * Each instance gets a fresh identity object, so merging relies on canEat: any ResizeUpdate
   * absorbs another and at most one stays pending.
   */
  private inner class ResizeUpdate : Update(Any()) {
    override fun run() {
      // The queue may run updates off the EDT, so the Swing size is read and sent from a coroutine
      // on the EDT.
      launchOnEDT { doUpdateSizeForModel() }
    }

    override fun canEat(update: Update): Boolean {
      return update is ResizeUpdate
    }
  }

  /**
   * Launched in the lifetime's coroutine scope, so pending work is cancelled when the lifetime
   * ends; the any modality lets it run while a modal dialog is open.
   */
  protected fun launchOnEDT(runnable: () -> Unit): Job = lifetime.coroutineScope.launch(Dispatchers.EDT + ModalityState.any().asContextElement()) {
    runnable()
  }

  /**
   * Applies the model's minimum size and revalidates so the layout honours it.
   */
  private fun sizeListenerMin(it: LxSize) {
    if (logger.isTraceEnabled)
      logger.trace(decodeString(2069780369, 2069762726, 44566805844603L) + it + decodeString(2069780382, 2069786528, 44566805844603L) + model.location)

    notifyListenersReceived(decodeString(2069780398, 2069766507, 44566805844603L), it)

    panel.minimumSize = it.fromLx()
    panel.revalidate()
  }

  /**
   * Applies the model's maximum size and revalidates so the layout honours it.
   */
  private fun sizeListenerMax(it: LxSize) {
    if (logger.isTraceEnabled)
      logger.trace(decodeString(914757618, -914758747, 63835184157221L) + it + decodeString(914757568, 914763774, 63835184157221L) + model.location)

    notifyListenersReceived(decodeString(914757619, -914769860, 63835184157221L), it)

    panel.maximumSize = it.fromLx()
    panel.revalidate()
  }

  /**
   * Besides updating the panel, a window model resizes its enclosing Swing window to match the new
   * preferred size.
   */
  private fun sizeListenerPreferred(it: LxSize) {
    if (logger.isTraceEnabled)
      logger.trace(decodeString(542719808, -542731020, 136527877700241L) + it + decodeString(542719860, 542705482, 136527877700241L) + model.location)

    notifyListenersReceived(decodeString(542719809, 542724495, 136527877700241L), it)

    panel.apply {
      preferredSize = it.fromLx()
      revalidate()
      repaint()
    }

    // Only window models resize the enclosing window; a panel with no window ancestor stops at the
    // elvis return.
    if (model !is LxWindow) return

    (SwingUtilities.windowForComponent(panel) ?: return).apply {
      pack()
      // getBounds returns a new rectangle, so fitToScreen adjusts that copy in place and it is
      // then assigned back to clip the packed window to the screen.
      bounds = bounds.apply { ScreenUtil.fitToScreen(this) }
    }
  }

  /**
   * Converts the model cursor and sets it on the panel through UIUtil.
   */
  private fun cursorListener(it: LxCursor) {
    notifyListenersReceived(decodeString(-754652736, -754664304, 46738588773395L), it)

    UIUtil.setCursor(panel, it.fromLx())
  }

  /**
   * Bounds are applied in the parent's coordinates, which is the panel because bindLocalComponent
   * adds the component to it.
   */
  private fun bindBoundsListener(lcModel: LxLocalComponent, localComponent: Component, bounds: LxRect) {
    if (logger.isTraceEnabled)
      logger.trace(decodeString(-1913835170, -1913817302, 110296674006148L) + bounds + decodeString(-1913835167, -1913845409, 110296674006148L) + lcModel.location)

    notifyListenersReceived(decodeString(-1913835199, 1913831508, 110296674006148L) + lcModel.location + decodeString(-1913835200, -1913826842, 110296674006148L), bounds)

    localComponent.bounds = bounds.fromLx()
    localComponent.revalidate()
  }

  /**
   * Mirrors the model's visible flag onto the bound Swing component.
   */
  private fun bindVisibleListener(lcModel: LxLocalComponent, localComponent: Component, v: Boolean) {
    if (logger.isTraceEnabled)
      logger.trace(decodeString(576305233, -576315807, 53325737655702L) + v + decodeString(576305267, 576290893, 53325737655702L) + lcModel.location)

    notifyListenersReceived(decodeString(576305232, -576306060, 53325737655702L) + lcModel.location + decodeString(576305239, -576308840, 53325737655702L), v)

    localComponent.isVisible = v
  }

  companion object {
    /**
     * Sizes both the unpacked table and the decoded string cache.
     */
    private const val STRING_COUNT = 55

    // masks applied per character while unpacking the string table
    private val CHUNK_MASKS = intArrayOf(5, 67, 5, 64, 91, 87, 37)

    // key offsets chosen by the first character of an encoded entry
    private val KEY_OFFSETS = intArrayOf(
      244, 225, 41, 46, 210, 22, 157, 163, 100, 159,
      93, 19, 48, 9, 21, 127, 158, 133, 14, 17,
      217, 77, 255, 99, 156, 25, 142, 162, 186, 0,
      253, 38, 151, 113, 236, 109, 188, 208, 125, 94,
      56, 88, 80, 173, 191, 143, 118, 131, 219, 189,
      52, 106, 169, 96, 28, 121, 228, 84, 199, 152,
      166, 11, 209, 226, 103, 116, 176, 136, 90, 23,
      115, 10, 233, 124, 73, 1, 40, 183, 65, 218,
      249, 148, 204, 248, 165, 98, 213, 12, 51, 207,
      241, 153, 205, 216, 8, 240, 68, 138, 168, 174,
      112, 179, 111, 144, 30, 196, 175, 35, 252, 18,
      230, 220, 95, 187, 26, 223, 129, 34, 171, 239,
      87, 139, 172, 42, 135, 4, 141, 212, 206, 193,
      105, 74, 215, 53, 49, 79, 58, 203, 140, 86,
      192, 238, 76, 2, 61, 194, 36, 232, 245, 67,
      57, 31, 222, 164, 32, 20, 101, 184, 185, 64,
      224, 200, 149, 110, 71, 72, 33, 92, 250, 198,
      69, 108, 3, 37, 102, 231, 251, 243, 246, 155,
      180, 24, 120, 6, 167, 201, 85, 235, 160, 81,
      229, 91, 75, 211, 122, 29, 234, 254, 247, 126,
      227, 50, 221, 15, 137, 5, 181, 104, 130, 128,
      119, 150, 45, 97, 66, 27, 242, 161, 117, 170,
      146, 16, 237, 202, 190, 114, 107, 178, 147, 134,
      132, 59, 89, 195, 62, 123, 7, 197, 78, 55,
      83, 145, 177, 214, 70, 63, 182, 39, 47, 13,
      54, 44, 82, 60, 43, 154
    )

    /**
     * Filled during companion initialisation, which runs before any instance field calls
     * decodeString.
     */
    private val packedStrings: Array<String?> = unpackStrings()
    private val stringCache = arrayOfNulls<String>(STRING_COUNT)

    // each data block is a sequence of chunks, every chunk after the first prefixed by its length
    private fun unpackStrings(): Array<String?> {
      // Entries are written in sequence across all data blocks, each chunk unmasked with its
      // block's key.
      val result = arrayOfNulls<String>(STRING_COUNT)
      var count = 0
      for ((data, firstChunkLength, key) in listOf(Triple("", 8, 44), Triple("", 29, 1))) {
        var chunkLength = firstChunkLength
        var pos = 0
        while (true) {
          result[count++] = unmaskChunk(data.substring(pos, pos + chunkLength), key)
          pos += chunkLength
          if (pos >= data.length) break
          // After the first chunk, the next chunk's length comes from the character code at the
          // current position, which is then skipped.
          chunkLength = data[pos].code
          pos++
        }
      }
      return result
    }

    /**
     * Each character is XORed with the block key combined with a mask picked by its position
     * modulo the seven masks, and the result is interned.
     */
    private fun unmaskChunk(chunk: String, key: Int): String {
      val chars = chunk.toCharArray()
      for (i in chars.indices) {
        chars[i] = (chars[i].code xor (key xor CHUNK_MASKS[i % 7])).toChar()
      }
      return String(chars).intern()
    }

    // resolves an encoded string by slot and caches the result
    private fun decodeString(id: Int, key: Int, seed: Long): String {
      val seedBits = seed.toInt()
      // The slot is the low 16 bits of the id XORed with the seed's low 32 bits and a fixed
      // constant.
      val slot = (id xor seedBits xor 0xffffc5f5.toInt()) and 0xffff
      stringCache[slot]?.let { return it }

      val chars = packedStrings[slot]!!.toCharArray()
      // The low byte of the entry's first character picks an offset from KEY_OFFSETS, which is
      // subtracted from both starting keys.
      val offset = KEY_OFFSETS[chars[0].code and 0xff]
      val mixed = key xor seedBits
      // Even and odd positions use separate 8-bit keys taken from the low and second bytes of key
      // XOR seed, wrapped back into 0..255 after the subtraction.
      var evenKey = (mixed and 0xff) - offset
      if (evenKey < 0) evenKey += 256
      var oddKey = ((mixed and 0xffff) ushr 8) - offset
      if (oddKey < 0) oddKey += 256

      for (i in chars.indices) {
        if (i % 2 == 0) {
          chars[i] = (chars[i].code xor evenKey).toChar()
          // After each character the key is rotated right by three bits within eight and XORed
          // with the decoded character, so every output depends on the characters before it in the
          // same parity.
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
        }
        else {
          chars[i] = (chars[i].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
        }
      }
      val decoded = String(chars).intern()
      stringCache[slot] = decoded
      return decoded
    }
  }
}
