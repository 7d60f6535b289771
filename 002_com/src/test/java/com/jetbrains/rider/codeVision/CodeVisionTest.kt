package com.jetbrains.rider.codeVision

import com.intellij.codeInsight.codeVision.CodeVisionAnchorKind
import com.intellij.codeInsight.codeVision.CodeVisionEntry
import com.intellij.codeInsight.codeVision.settings.CodeVisionSettings
import com.intellij.codeInsight.codeVision.ui.LENSES_TO_RENDER_ON_INLAY
import com.intellij.codeInsight.codeVision.ui.renderers.CodeVisionListPainterFactory
import com.intellij.codeInsight.codeVision.ui.renderers.painters.CodeVisionThemeInfoProvider
import com.intellij.codeInsight.codeVision.ui.renderers.painters.CodeVisionTheme
import com.intellij.openapi.components.service
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.editor.Inlay
import com.intellij.openapi.editor.colors.EditorColorsManager
import com.intellij.openapi.editor.markup.TextAttributes
import com.intellij.openapi.util.UserDataHolderBase
import com.intellij.openapi.util.registry.Registry
import com.jetbrains.rider.HostTestBase
import com.jetbrains.rider.codeVision.settings.CodeLensAnchorKind
import com.jetbrains.rider.codeVision.settings.OldRiderCodeLensSettings
import com.jetbrains.rider.codeVision.settings.RiderCodeLensSettings
import com.jetbrains.rider.codeVision.settings.RiderCodeVisionSettingsTransferrer
import com.jetbrains.rider.codeVision.ui.RiderCodeVisionListPainter
import com.jetbrains.rider.codeVision.ui.RiderCodeVisionThemeInfoProvider
import com.jetbrains.rider.colors.RiderGeneralTextAttributeKeys
import com.jetbrains.rider.projectView.solution
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertInstanceOf
import org.junit.jupiter.api.Assertions.assertNotEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.awt.Color

@Suppress("DEPRECATION")
class CodeVisionTest : HostTestBase() {
    private val scheme get() = EditorColorsManager.getInstance().globalScheme

    @AfterEach
    fun resetGlobals() {
        Registry.setValue("rider.codeVision.fitToContent.enabled", false)
        scheme.editorFontSize = 13f
        scheme.setAttributes(RiderGeneralTextAttributeKeys.CODE_VISION_HOVERED, null)
    }

    private fun inlay(editor: Editor, vararg lenses: CodeVisionEntry): Inlay<Any> = object : UserDataHolderBase(), Inlay<Any> {
        override fun getEditor() = editor
    }.also { it.putUserData(LENSES_TO_RENDER_ON_INLAY, lenses.toList()) }

    @Test
    fun `lens rows collapse only when fit-to-content is on and the solution is loaded`() {
        val factory = service<CodeVisionListPainterFactory>()
        assertFalse(factory.createCodeVisionListPainter(CodeVisionTheme()) is RiderCodeVisionListPainter)

        Registry.setValue("rider.codeVision.fitToContent.enabled", true)
        val painter = factory.createCodeVisionListPainter(CodeVisionTheme())
        assertInstanceOf(RiderCodeVisionListPainter::class.java, painter)

        val editor = editor("class A {}")
        val iconOnly = inlay(editor, CodeVisionEntry("usages", null, ""))
        val fontHeight = painter.inlayHeightInPixels(editor, iconOnly)!!
        assertTrue(fontHeight > 0, "before the solution is loaded the row keeps its height")

        project.solution.isLoaded.set(true)
        assertEquals(0, painter.inlayHeightInPixels(editor, iconOnly))
        assertEquals(fontHeight, painter.inlayHeightInPixels(editor, inlay(editor, CodeVisionEntry("usages", null, "3 usages"))), "a delimited lens keeps the row")
        assertEquals(fontHeight, painter.inlayHeightInPixels(editor(""), object : UserDataHolderBase(), Inlay<Any> {
            override fun getEditor() = editor
        }), "without lenses the row keeps its height")
    }

    @Test
    fun `lens font is 80 percent of the editor font, at least 10 and at most the editor font, and colours come from the scheme`() {
        val provider = service<CodeVisionThemeInfoProvider>()
        assertInstanceOf(RiderCodeVisionThemeInfoProvider::class.java, provider)
        val editor = editor("")
        for ((editorSize, lensSize) in listOf(14f to 11.2f, 12f to 10f, 8f to 8f)) {
            scheme.editorFontSize = editorSize
            assertEquals(lensSize, provider.lensFontSize(editor), 0.001f)
        }

        assertEquals(Color.GRAY, provider.foregroundColor(editor, false), "no scheme colour: the platform's")
        scheme.setAttributes(RiderGeneralTextAttributeKeys.CODE_VISION_HOVERED, TextAttributes(foregroundColor = Color.RED))
        assertEquals(Color.RED, provider.foregroundColor(editor, true))
    }

    @Test
    fun `lens settings mirror their flag into the property`() {
        val settings = service<RiderCodeLensSettings>()
        assertEquals(true, settings.showUnavailableLensesProperty.valueOrNull, "seeded from the default state")
        settings.showUnavailableLenses = false
        assertEquals(false, settings.showUnavailableLensesProperty.valueOrNull)
        settings.loadState(RiderCodeLensSettings.State())
        assertEquals(true, settings.showUnavailableLensesProperty.valueOrNull)
    }

    @Test
    fun `old lens settings stored by an earlier version move to the platform's at the next start, once`() {
        OldRiderCodeLensSettings.getInstance().apply {
            isTransfered = false
            codeLensEnabled = false
            showUnavailableLenses = false
            defaultAnchor = CodeLensAnchorKind.Right
            providerAnchors["vcs"] = CodeLensAnchorKind.Top.name
            providerAnchors["broken"] = "Nowhere"
            providerEnabled["usages"] = false
        }
        restart()

        val old = OldRiderCodeLensSettings.getInstance()
        val settings = CodeVisionSettings.getInstance()
        assertFalse(settings.codeVisionEnabled)
        assertFalse(service<RiderCodeLensSettings>().showUnavailableLenses)
        assertEquals(CodeVisionAnchorKind.Right, settings.defaultPosition)
        assertEquals(CodeVisionAnchorKind.Top, settings.getPositionForGroup("vcs"))
        assertEquals(null, settings.getPositionForGroup("broken"), "an unknown anchor is skipped")
        assertFalse(settings.isProviderEnabled("usages"))
        assertTrue(old.isTransfered)

        old.codeLensEnabled = true
        RiderCodeVisionSettingsTransferrer.transferSettingsIfRequired()
        assertFalse(settings.codeVisionEnabled, "a second call copies nothing")

        restart()
        CodeVisionSettings.getInstance().apply {
            assertFalse(codeVisionEnabled, "the moved values last to the start after")
            assertEquals(CodeVisionAnchorKind.Right, defaultPosition)
            assertEquals(CodeVisionAnchorKind.Top, getPositionForGroup("vcs"))
            assertFalse(isProviderEnabled("usages"))
        }
    }

    @Test
    fun `edited platform settings are not overwritten by the migration`() {
        CodeVisionSettings.getInstance().setProviderEnabled("references", false)
        OldRiderCodeLensSettings.getInstance().apply { isTransfered = false; defaultAnchor = CodeLensAnchorKind.Right }
        RiderCodeVisionSettingsTransferrer.transferSettingsIfRequired()
        assertNotEquals(CodeVisionAnchorKind.Right, CodeVisionSettings.getInstance().defaultPosition)
        assertTrue(OldRiderCodeLensSettings.getInstance().isTransfered)
    }
}
