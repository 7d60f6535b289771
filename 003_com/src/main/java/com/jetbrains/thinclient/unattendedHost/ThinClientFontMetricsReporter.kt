/*
 * Measures how wide characters render in the host's UI, editor and monospaced fonts and publishes
 * these measurements to a remote control session. initialize ties display, look-and-feel,
 * color-scheme and registry changes to a full recompute. The recompute pushes a
 * RemoteTextRenderingProperties set and records its keys in sentMetricsKeys. During painting,
 * onMisSizedTextRendering queues keys for fonts it meets, and one deferred Swing task sends
 * metrics for the queued keys not yet sent through additionalFontMetrics. Registry keys, font
 * names and log texts all come from decodeString, which decodes a companion table entry once and
 * caches it.
 */
@file:Suppress("JAVA_MODULE_DOES_NOT_EXPORT_PACKAGE")
package com.jetbrains.thinclient.unattendedHost

import com.intellij.ide.ui.AntialiasingType
import com.intellij.ide.ui.LafManagerListener
import com.intellij.ide.ui.UISettings
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.debug
import com.intellij.openapi.editor.colors.EditorColorsListener
import com.intellij.openapi.editor.colors.EditorColorsManager
import com.intellij.openapi.editor.impl.FontFamilyService
import com.intellij.openapi.rd.createNestedDisposable
import com.intellij.openapi.util.registry.Registry
import com.intellij.openapi.util.registry.RegistryValue
import com.intellij.openapi.util.registry.RegistryValueListener
import com.intellij.ui.AppUIUtil
import com.intellij.util.ui.UIUtil
import com.jetbrains.JBR
import com.jetbrains.codeWithMe.model.CharacterAdvances
import com.jetbrains.codeWithMe.model.FontMetrics
import com.jetbrains.codeWithMe.model.FontMetricsKey
import com.jetbrains.codeWithMe.model.FontType
import com.jetbrains.codeWithMe.model.RemoteControlSession
import com.jetbrains.codeWithMe.model.RemoteTextRenderingProperties
import com.jetbrains.rd.platform.codeWithMe.lux.fractionalMetricsAwtHint
import com.jetbrains.rd.platform.codeWithMe.lux.fractionalMetricsEnabled
import com.jetbrains.rd.platform.codeWithMe.lux.textAntiAliasingHintToLx
import com.jetbrains.rd.platform.codeWithMe.lux.toAwtHint
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.thinclient.ui.addDisplayChangeListener
import java.awt.Font
import java.awt.Graphics2D
import java.awt.GraphicsEnvironment
import java.awt.RenderingHints
import java.awt.font.FontRenderContext
import java.awt.geom.AffineTransform
import javax.swing.SwingUtilities
import javax.swing.UIManager
import kotlin.math.roundToInt
import sun.java2d.SunGraphicsEnvironment

/**
 * Shared logger: the computed hints, scales and sizes go to info, and skipped duplicate keys go to
 * debug.
 */
private val logger = Logger.getInstance("com.jetbrains.thinclient.unattendedHost.ThinClientFontMetricsReporter")

/**
 * Reporter for the host side; sentMetricsKeys and scheduledMetricsKeys are plain mutable sets with
 * no locking.
 */
class ThinClientFontMetricsReporter : ThinClientFontMetricsReporterBase {
    // JetBrains Runtime accessor that gives metrics for a font and render context and the advance
    // width of a single code point; every capture uses it.
    private val fontMetricsAccessor = JBR.getFontMetricsAccessor()
    // The cast requires the JDK's Sun graphics environment and throws ClassCastException with any
    // other implementation.
    private val graphicsEnvironment = GraphicsEnvironment.getLocalGraphicsEnvironment() as SunGraphicsEnvironment
    // Holds the distinct, sorted horizontal scale factors of all screens; it starts empty, so a
    // capture before the first scan yields no metrics.
    private val monitorScales = Property<List<Double>>(emptyList())

    // Reads scaleX from each screen's default transform, so screens at 1.0, 2.0 and 1.0 give [1.0,
    // 2.0]; the Y scale is ignored because captures use a uniform scale.
    private fun updateMonitorScales() {
        val newScales = graphicsEnvironment.screenDevices.map { it.defaultConfiguration.defaultTransform.scaleX }.distinct().sorted()

        monitorScales.value = newScales
    }

    // Grows the base size by 10% and rounds to the nearest whole size: 13f gives 14.3, so 14f; 15f
    // gives 16.5, which roundToInt rounds up to 17f.
    private fun aiPanelDefaultFontSize(baseUiFontSize: Float): Float {
        return ((baseUiFontSize) * (1 + (0.1f))).roundToInt().toFloat()
    }

    // Returns six size/style pairs relative to the base UI size; for 13f they are (14, PLAIN),
    // (13, BOLD), (13, PLAIN), (12, PLAIN), (11, PLAIN) and (9, PLAIN).
    private fun typicallyUsedFontVariants(baseUiFontSize: Float): List<Pair<Float, Int>> {
        return listOf(aiPanelDefaultFontSize(baseUiFontSize) to Font.PLAIN, // AI Assistant panel
            baseUiFontSize to Font.BOLD,
            baseUiFontSize to Font.PLAIN,
            baseUiFontSize - 1 to Font.PLAIN,
            baseUiFontSize - 2 to Font.PLAIN,
            baseUiFontSize - 4 to Font.PLAIN
        )
    }

    // Ties every recompute trigger to the lifetime; the monitor scales are scanned before the
    // property is advised, so any recompute already sees real scales.
    override fun initialize(lifetime: Lifetime, session: RemoteControlSession) {
        // Each decodeString call combines this seed with its index and key to pick a table slot
        // and unmask it.
        val seed = 91688236712367L.toInt()

        // Recomputes the rendering properties for the session and remembers the metrics it already received
        fun updateFontMetrics() {
            // A registry flag, read with default false, gates the whole recompute; while it is off
            // nothing is sent and sentMetricsKeys keeps its previous contents.
            if (Registry.`is`(decodeString(1528981932, 1528964653, 69300826285704L.toInt()), false)) {
                val textRenderingProperties = getTextRenderingProperties()
                session.textRenderingProperties.set(textRenderingProperties)
                // Clearing before refilling makes sentMetricsKeys match exactly the set just sent,
                // so a key sent earlier as additional metrics but absent now can be sent again
                // later.
                sentMetricsKeys.clear()
                for (metrics in textRenderingProperties.fontMetrics) {
                    sentMetricsKeys.add(metrics.key)
                }
            }
        }

        // Ends with the lifetime; it owns the message bus connection and both registry listeners.
        val disposable = lifetime.createNestedDisposable()

        addDisplayChangeListener(lifetime) {
            // The display callback is not guaranteed to run on the EDT, so the rescan is moved
            // there.
            UIUtil.invokeLaterIfNeeded { updateMonitorScales() }
        }

        updateMonitorScales()

        // Every new scales value triggers a full recompute and resend.
        monitorScales.advise(lifetime) {
            updateFontMetrics()
        }

        // Subscriptions on this connection stop when the nested disposable is disposed.
        ApplicationManager.getApplication().messageBus.connect(disposable).apply {
            // A look-and-feel change can alter UI fonts and antialiasing hints.
            subscribe(LafManagerListener.TOPIC, LafManagerListener {
                updateFontMetrics()
            })

            // A color-scheme change can alter the editor font preferences read during capture.
            subscribe(EditorColorsManager.TOPIC, EditorColorsListener {
                updateFontMetrics()
            })

            // Registry listeners are not guaranteed to run on the EDT, so the recompute, which
            // reads UIManager fonts, is posted to it.
            Registry.get(decodeString(-725102915, -725093034, seed)).addListener(object : RegistryValueListener {
                override fun afterValueChanged(value: RegistryValue) {
                    AppUIUtil.invokeOnEdt {
                        updateFontMetrics()
                    }
                }
            }, disposable)

            Registry.get(decodeString(-725102916, -725115173, seed)).addListener(object : RegistryValueListener {
                override fun afterValueChanged(value: RegistryValue) {
                    AppUIUtil.invokeOnEdt {
                        updateFontMetrics()
                    }
                }
            }, disposable)
        }
    }

    // Builds one FontMetrics entry. Advances for code points 0..127 come from the given font. One
    // CJK ideograph (U+4E00) and one Hangul syllable (U+AC00) are measured on f, which for editor
    // fonts carries fallback fonts for glyphs the primary font lacks.
    private fun captureMetrics(
        fontType: FontType,
        font: Font,
        fontStyle: Int,
        fontSize: Float,
        transform: AffineTransform,
        antialiasingHint: Any,
        fractionalMetricsHint: Any?
    ): FontMetrics {
        val frc = FontRenderContext(transform, antialiasingHint, fractionalMetricsHint)
        val metrics = fontMetricsAccessor.getMetrics(font, frc)

        // An array of 128 floats indexed by code point.
        val codePointWidths = (0..127).map {
            fontMetricsAccessor.codePointWidth(metrics, it)
        }.toFloatArray()

        // Only editor fonts get the fallback; UI and monospaced fonts are measured as they are for
        // the two wide characters.
        val f = when (fontType) {
            FontType.Editor -> UIUtil.getFontWithFallback(font)

            else -> font
        }

        val fMetrics = fontMetricsAccessor.getMetrics(f, frc)

        // The key stores the fontSize argument rather than font.size2D; onMisSizedTextRendering
        // builds keys from the painted font so a lookup can match.
        return FontMetrics(
            key = FontMetricsKey(
                fontType,
                fontStyle,
                fontSize,
                transform.scaleX.toFloat(),
                antialiasingHint.textAntiAliasingHintToLx(),
                fractionalMetricsHint.fractionalMetricsEnabled()
            ),
            advances = CharacterAdvances(
                codePointWidths,
                fontMetricsAccessor.codePointWidth(fMetrics, 0x4e00),
                fontMetricsAccessor.codePointWidth(fMetrics, 0xac00)
            )
        )
    }

    // Reads the current UI and editor hints, logs them, then captures three groups. Each group is
    // captured only if its font name or family equals an expected decoded value; otherwise that
    // group is empty.
    private fun getTextRenderingProperties(): RemoteTextRenderingProperties {
        val seed = 95154143942481L.toInt()

        // false selects the UI scope and true the editor scope; the later !! calls throw if either
        // key is null.
        val defaultUiAntialiasingHint = AntialiasingType.getKeyForCurrentScope(false)
        val defaultUiFractionalMetricsHint = AppUIUtil.getAdjustedFractionalMetricsValue()
        val defaultEditorAntialiasingHint = AntialiasingType.getKeyForCurrentScope(true)
        val defaultEditorFractionalMetricsHint = UISettings.getEditorFractionalMetricsHint()

        return run {
            val scales = monitorScales.value
            val uiAntialiasing = defaultUiAntialiasingHint!!.textAntiAliasingHintToLx()
            val uiFractionalMetrics = defaultUiFractionalMetricsHint.fractionalMetricsEnabled()
            val editorAntialiasing = defaultEditorAntialiasingHint!!.textAntiAliasingHintToLx()
            val editorFractionalMetrics = defaultEditorFractionalMetricsHint.fractionalMetricsEnabled()

            logger.info(decodeString(-856516516, 856502695, seed) + uiAntialiasing +
                decodeString(-856516517, 856499209, seed) + uiFractionalMetrics +
                decodeString(-856516518, -856494453, seed) + editorAntialiasing +
                decodeString(-856516519, 856498599, seed) + editorFractionalMetrics +
                decodeString(-856516520, -856511257, seed) + scales)

            // Captures the metrics for every monitor scale, plus the hint combinations that differ between UI and editor
            fun captureMetrics(fontType: FontType, font: Font, fontStyle: Int, fontSize: Float): List<FontMetrics> {
                val result = mutableListOf<FontMetrics>()

                for (scale in scales) {
                    val transform = AffineTransform.getScaleInstance(scale, scale)

                    val antialiasingHint = when (fontType) {
                        FontType.Editor -> defaultEditorAntialiasingHint
                        else -> defaultUiAntialiasingHint
                    }
                    val fractionalMetricsHint = when (fontType) {
                        FontType.Editor -> defaultEditorFractionalMetricsHint
                        else -> defaultUiFractionalMetricsHint
                    }

                    result.add(this.captureMetrics(fontType, font, fontStyle, fontSize, transform, antialiasingHint!!, fractionalMetricsHint))

                    if (fontType != FontType.Monospaced && defaultEditorFractionalMetricsHint != defaultUiFractionalMetricsHint ||
                        fontType == FontType.Editor && defaultEditorAntialiasingHint != defaultUiAntialiasingHint
                    ) {
                        result.add(
                            this.captureMetrics(
                                fontType,
                                font,
                                fontStyle,
                                fontSize,
                                transform,
                                defaultUiAntialiasingHint!!,
                                if (fontType == FontType.Editor) defaultUiFractionalMetricsHint else defaultEditorFractionalMetricsHint
                            )
                        )
                    }

                    if (fontType == FontType.Editor && defaultEditorAntialiasingHint != defaultUiAntialiasingHint &&
                        defaultEditorFractionalMetricsHint != defaultUiFractionalMetricsHint
                    ) {
                        result.add(
                            this.captureMetrics(
                                fontType,
                                font,
                                fontStyle,
                                fontSize,
                                transform,
                                defaultUiAntialiasingHint!!,
                                defaultEditorFractionalMetricsHint
                            )
                        )
                    }
                }

                return result
            }

            // Reads the UI label font from UIManager under a decoded key; its size is also reused
            // for the editor sizes below.
            val uiLabelFont = UIManager.getFont(decodeString(-856516521, -856508720, seed))

            val uiPrimaryFont: List<FontMetrics> = if (uiLabelFont.name == decodeString(-856516522, -856521551, seed)) {
                val typicallyUsedVariants =
                    typicallyUsedFontVariants(uiLabelFont.size2D)

                // Produces 6 variants × scales × 1 or 2 hint combinations, for example 12 entries
                // for two scales with equal fractional hints.
                val uiPrimaryFont = typicallyUsedVariants.flatMap { (fontSize, fontStyle) ->
                    val font = uiLabelFont.deriveFont(fontStyle, fontSize)

                    val fontType = FontType.UI

                    captureMetrics(fontType, font, fontStyle, fontSize)
                }

                // Used only for the log line; duplicates arise from extra hint combinations and
                // from multiple scales.
                val uniqueUiControlFontSizes = uiPrimaryFont.map { it.key.fontSize }.distinct()

                logger.info(decodeString(-856516523, 856503197, seed) + uiLabelFont.name +
                    decodeString(-856516524, -856512622, seed) + uniqueUiControlFontSizes)

                uiPrimaryFont
            } else {
                logger.info(decodeString(-856516525, -856492261, seed))

                emptyList()
            }

            val editorFontPreferences = EditorColorsManager.getInstance().globalScheme.fontPreferences

            // Captures editor metrics only when the global scheme's family equals an expected
            // decoded name.
            val editorPrimaryFont: List<FontMetrics> = if (editorFontPreferences.fontFamily == decodeString(-856516528, 856497366, seed)) {
                val standardEditorFontSize = editorFontPreferences.getSize2D(editorFontPreferences.fontFamily)

                // toSet removes repeats: editor 13, UI 13 and the +10% size 14 give {13, 14}.
                val typicallyUsedEditorSizes = listOf(
                    standardEditorFontSize,
                    uiLabelFont.size2D,
                    aiPanelDefaultFontSize(uiLabelFont.size2D) // AI Assistant Panel default font size is uiFontSize + 10%
                ).toSet()

                val editorRegularSubFamily = editorFontPreferences.regularSubFamily
                val editorBoldSubFamily = editorFontPreferences.boldSubFamily

                // Styles 0..3 are AWT PLAIN, BOLD, ITALIC and BOLD|ITALIC, so each size yields 4 ×
                // scales × 1 to 3 entries.
                val editorFonts = typicallyUsedEditorSizes.flatMap { fontSize ->
                    (0..3).flatMap { fontStyle ->
                        val font = FontFamilyService.getFont(
                            editorFontPreferences.fontFamily,
                            editorRegularSubFamily,
                            editorBoldSubFamily,
                            fontStyle,
                            fontSize
                        )

                        val fontType = FontType.Editor

                        captureMetrics(fontType, font, fontStyle, fontSize)
                    }
                }

                logger.info(decodeString(-856516530, -856502398, seed) + editorFontPreferences.fontFamily +
                    decodeString(-856516531, 856513300, seed) + typicallyUsedEditorSizes)

                editorFonts
            } else {
                logger.info(decodeString(-856516532, 856519722, seed))

                emptyList()
            }

            // Only the monospaced font's own size in style 0 is captured, one entry per scale.
            val monospacedFont = UIManager.getFont(decodeString(-856516533, -856495102, seed))
            val monospacedFontSize = monospacedFont.size2D

            val monospacedLabelFontMetrics = if (monospacedFont.name == decodeString(-856516534, -856506377, seed)) {
                val fontType = FontType.Monospaced

                val variantsForScales = captureMetrics(fontType, monospacedFont, 0, monospacedFontSize)

                logger.info(decodeString(-856516535, 856521597, seed) + monospacedFontSize)

                variantsForScales
            } else {
                logger.info(decodeString(-856516536, 856522485, seed))

                emptyList()
            }

            // The groups are concatenated in UI, editor, monospaced order; any of them may be
            // empty.
            RemoteTextRenderingProperties(
                uiAntialiasing,
                uiFractionalMetrics,
                editorAntialiasing,
                editorFractionalMetrics,
                uiPrimaryFont + editorPrimaryFont + monospacedLabelFontMetrics
            )
        }
    }

    // Keys the client already has: replaced on each full send and added to by sendMetricsIfNotYet.
    private val sentMetricsKeys = mutableSetOf<FontMetricsKey>()

    // Called with a Graphics2D during painting. It builds a key from the font, the device scale
    // and the current hints, and queues it. Only the key that makes an empty queue non-empty
    // schedules a flush, so keys arriving before that flush share one batch.
    override fun onMisSizedTextRendering(session: RemoteControlSession, g: Graphics2D) {
        val seed = 34913292585159L.toInt()

        // Gated by a registry flag with default false.
        if (!Registry.`is`(decodeString(-496547882, 496545804, seed), false)) {
            return
        }

        val f = g.font

        // Maps the font family to a FontType by comparing it with decoded names; any other family
        // is ignored.
        val fontType = when (f.family) {
            decodeString(-496547863, 496548002, seed) -> FontType.UI
            decodeString(-496547864, 496566051, seed) -> FontType.Monospaced

            decodeString(-496547861, -496560193, seed) -> FontType.Editor
            else -> return
        }

        val dc = g.deviceConfiguration
        // Uses the same scaleX source as updateMonitorScales, so keys line up with the scales
        // captured in full sends.
        val scale = dc.defaultTransform.scaleX.toFloat()
        val antialias = g.getRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING)
        val fractionalMetrics = g.getRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS)

        val metricsKey = FontMetricsKey(
            fontType,
            f.style,
            f.size2D,
            scale,
            antialias.textAntiAliasingHintToLx(),
            fractionalMetrics.fractionalMetricsEnabled()
        )

        // Read before add, so that only the empty-to-non-empty transition schedules a flush.
        val wasEmpty = scheduledMetricsKeys.isEmpty()

        // A duplicate key within the same batch returns without further work.
        if (!scheduledMetricsKeys.add(metricsKey)) {
            return
        }

        if (wasEmpty) {
            // Sends the whole pending set and then clears it, so the next new key schedules a
            // fresh flush.
            SwingUtilities.invokeLater {
                sendMetricsIfNotYet(session, scheduledMetricsKeys)
                scheduledMetricsKeys.clear()
            }
        }
    }

    // Keys seen since the last flush; emptied by the flush task.
    private val scheduledMetricsKeys = mutableSetOf<FontMetricsKey>()

    // For each key absent from sentMetricsKeys, rebuilds the font from the key, captures with the
    // exact hints, and fires all results as one batch. Keys already sent are logged at debug level
    // and skipped.
    private fun sendMetricsIfNotYet(session: RemoteControlSession, keys: Collection<FontMetricsKey>) {
        val seed = 67446551493693L.toInt()
        val metrics = mutableListOf<FontMetrics>()

        for (key in keys) {
            // add returns false for a key already present, which also marks new keys as sent
            // before they are captured.
            val uniqueSet = sentMetricsKeys.add(key)

            if (!uniqueSet) {
                logger.debug {
                    decodeString(-1614908645, -1614924012, seed) + key + decodeString(-1614908646, 1614925532, seed)
                }
                continue
            }

            // Covers all three FontType values. Editor fonts are built from a decoded family and
            // the current subfamilies, while UI and monospaced fonts are derived from UIManager
            // fonts.
            val font = when (key.fontType) {
                FontType.UI -> UIManager.getFont(decodeString(-1614908650, 1614931904, seed)).deriveFont(key.style, key.fontSize)
                FontType.Editor -> {
                    val preferences = EditorColorsManager.getInstance().globalScheme.fontPreferences

                    FontFamilyService.getFont(
                        decodeString(-1614908655, -1614929083, seed),
                        preferences.regularSubFamily,
                        preferences.boldSubFamily,
                        key.style,
                        key.fontSize
                    )
                }
                FontType.Monospaced -> UIManager.getFont(decodeString(-1614908651, 1614926179, seed)).deriveFont(key.style, key.fontSize)
            }

            // Rebuilds the transform and AWT hints from the key so the render context matches the
            // one used for painting.
            val scale = key.monitorScale.toDouble()
            val transform = AffineTransform.getScaleInstance(scale, scale)
            val antialiasingHint = key.antiAliasing.toAwtHint()
            val fractionalMetricsHint = key.fractionalMetrics.fractionalMetricsAwtHint()

            val fontMetrics = captureMetrics(
                key.fontType,
                font,
                key.style,
                key.fontSize,
                transform,
                antialiasingHint,
                fractionalMetricsHint
            )

            logger.info(decodeString(-1614908652, 1614916647, seed) + key)

            metrics.add(fontMetrics)
        }

        // If every key was already sent, nothing is fired.
        if (metrics.isEmpty()) {
            return
        }

        session.additionalFontMetrics.fire(metrics)
    }

    // Companion-level string table and decoder shared by all instances.
    companion object {
        // Per-position masks applied to every stored string segment
        private val segmentMasks = intArrayOf(86, 87, 60, 91, 54, 45, 42)

        // Substitution table selected by the first character of an encoded string
        private val stringKeyTable = intArrayOf(
            103, 152, 37, 207, 203, 198, 188, 11, 76, 164,
            6, 9, 120, 156, 185, 184, 98, 119, 28, 39,
            96, 111, 2, 133, 171, 88, 249, 197, 34, 128,
            200, 227, 159, 149, 45, 183, 150, 211, 173, 146,
            145, 5, 144, 4, 113, 174, 75, 172, 101, 237,
            3, 117, 40, 129, 30, 233, 194, 24, 170, 89,
            175, 163, 100, 180, 112, 114, 95, 131, 251, 23,
            141, 60, 142, 162, 54, 215, 223, 253, 254, 209,
            135, 42, 218, 134, 85, 107, 72, 187, 109, 206,
            36, 62, 57, 86, 12, 143, 240, 18, 147, 79,
            195, 91, 228, 116, 225, 234, 248, 67, 196, 222,
            106, 97, 122, 41, 15, 78, 231, 177, 22, 77,
            64, 191, 202, 229, 154, 27, 241, 247, 49, 127,
            148, 160, 16, 130, 52, 255, 250, 93, 189, 58,
            56, 182, 137, 190, 168, 204, 219, 169, 123, 242,
            90, 208, 176, 210, 166, 139, 68, 224, 33, 192,
            44, 165, 46, 246, 158, 124, 81, 235, 252, 99,
            201, 65, 104, 71, 25, 105, 38, 94, 14, 87,
            92, 161, 155, 47, 69, 221, 212, 220, 186, 226,
            55, 1, 51, 236, 50, 59, 82, 132, 35, 17,
            126, 118, 239, 31, 115, 136, 10, 179, 121, 73,
            61, 70, 178, 7, 48, 140, 151, 110, 125, 19,
            32, 74, 216, 244, 102, 232, 20, 29, 26, 83,
            243, 245, 66, 80, 205, 213, 13, 230, 0, 63,
            214, 108, 157, 8, 53, 199, 181, 138, 21, 167,
            84, 43, 153, 193, 238, 217
        )

        /**
         * Loaded once when the companion initializes; decodedStrings caches up to 45 decoded
         * results, filled on demand.
         */
        private val encodedStrings: Array<String?> = loadEncodedStrings()
        private val decodedStrings = arrayOfNulls<String>(45)

        // Splits the packed sources into segments, each following its length character
        private fun loadEncodedStrings(): Array<String?> {
            val strings = arrayOfNulls<String>(45)
            var count = 0
            val sources = arrayOf("", "")
            // One starting segment length per source, paired by index.
            val firstLengths = intArrayOf('F'.code, '\u0002'.code)
            // Per-source mask that is XORed with segmentMasks by position.
            val masks = intArrayOf(8, 100)

            for (part in sources.indices) {
                val source = sources[part]
                var length = firstLengths[part]
                // Starts at -1 because the loop increments before reading, which also steps over
                // each length character.
                var offset = -1

                while (true) {
                    offset++
                    val chars = source.substring(offset, offset + length).toCharArray()
                    var position = 0
                    do {
                        // Each character is XORed with the source mask combined with
                        // segmentMasks[position % 7].
                        chars[position] = (chars[position].code xor (masks[part] xor segmentMasks[position % 7])).toChar()
                        position++
                    } while (position < chars.size)
                    strings[count++] = String(chars).intern()

                    offset += length
                    // Stops once the offset reaches the end, because no further length character
                    // exists.
                    if (offset >= source.length) {
                        break
                    }
                    length = source[offset].code
                }
            }

            return strings
        }

        /**
         * The slot is the low 16 bits of index xor seed xor 0x4f0e and must fall in 0..44. Two
         * running 8-bit keys, one for even and one for odd positions, unmask the characters.
         */
        private fun decodeString(index: Int, key: Int, seed: Int): String {
            val slot = (index xor seed xor 0x4f0e) and 0xffff

            if (decodedStrings[slot] == null) {
                val chars = encodedStrings[slot]!!.toCharArray()
                // The table lookup uses the first character while it is still encoded, since the
                // loop below rewrites it.
                val offset = stringKeyTable[chars[0].code and 0xff]
                val mixed = key xor seed

                // Subtraction wraps into 0..255: a low byte of 0x10 with offset 0x20 gives -16, so
                // 240.
                var evenKey = (mixed and 0xff) - offset
                if (evenKey < 0) {
                    evenKey += 256
                }
                var oddKey = ((mixed and 0xffff) ushr 8) - offset
                if (oddKey < 0) {
                    oddKey += 256
                }

                for (i in chars.indices) {
                    if (i % 2 == 0) {
                        chars[i] = (chars[i].code xor evenKey).toChar()
                        // Rotates the 8-bit key right by 3 and mixes in the decoded character, for
                        // example 0x01 becomes 0x20 before the XOR.
                        evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
                    } else {
                        chars[i] = (chars[i].code xor oddKey).toChar()
                        oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
                    }
                }

                // Once a slot is filled, later calls return the cached string whatever key they
                // pass.
                decodedStrings[slot] = String(chars).intern()
            }

            return decodedStrings[slot]!!
        }
    }
}
