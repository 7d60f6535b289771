package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.AbstractPolymorphic
import com.jetbrains.rd.framework.ISerializer
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.util.reactive.fire
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rider.model.Runtime
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotEquals
import org.junit.jupiter.api.Assertions.assertNotSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class EditorModelsTest {
    private val wire = Wire()

    @Test
    fun `editor payloads carry text control ids of kinds this side does not know`() {
        val editor = wire.keepsUnknown(TextControlId) { writeInt(3) }
        val dump = EditorDump(editor, RdDocumentVersion(1, 2L), "caret at 3")
        assertEquals(dump, wire.roundTrip(EditorDump, dump))
        assertEquals(TextControlEntry(null), wire.roundTrip(TextControlEntry, TextControlEntry(null)))
        assertEquals(TextControlEntry(editor), wire.roundTrip(TextControlEntry, TextControlEntry(editor)))
        assertEquals(TextControlConstant(editor), wire.roundTrip(AbstractPolymorphic(RdDataConstant), TextControlConstant(editor)))
        val timestamp = EditorTimestampModel(editor, listOf(CaretTimestampModel(5, 2, 5), CaretTimestampModel(9, 9, 9)))
        assertEquals(timestamp, wire.roundTrip(AbstractPolymorphic(UpgradableActionTimestampModel), timestamp))
        assertTrue(timestamp.toString().startsWith("EditorTimestampModel (editorId = TextControlId_Unknown ()"), timestamp.toString())
        wire.keepsUnknown(RdDataConstant) { writeBoolean(true) }
        wire.keepsUnknown(UpgradableActionTimestampModel) {}
    }

    @Test
    fun `text control extensions round-trip through their base, with their properties, and clone apart`() {
        val crumbs = CrumbsTextControlExtension().apply { crumbsSession.value = CrumbSession(listOf("N", "C.M")); isAvailable.set(true) }
        val read = wire.roundTrip(AbstractPolymorphic(TextControlExtension), crumbs) as CrumbsTextControlExtension
        assertEquals(CrumbSession(listOf("N", "C.M")), read.crumbsSession.value)
        assertEquals(true, read.isAvailable.valueOrNull)
        val clone = read.deepClone()
        clone.crumbsSession.value = null
        assertEquals(CrumbSession(listOf("N", "C.M")), read.crumbsSession.value)
        assertTrue(wire.roundTrip(AbstractPolymorphic(TextControlExtension), CustomContextMenuExtension()) is CustomContextMenuExtension)
        assertEquals(RdId(9), wire.keepsUnknown(TextControlExtension) { RdId(9).write(this) }.rdid)
    }

    @Test
    fun `settings, daemon state and encodings keep their values across the wire`() {
        val settings = EditorSettingsModel().apply { properties["tab.size"] = "4" }
        assertEquals(mapOf("tab.size" to "4"), wire.roundTrip(EditorSettingsModel, settings).properties.toMap())
        val daemon = wire.roundTrip(DaemonModel, DaemonModel().apply { isSuspended().set(true) })
        assertEquals(true, daemon.isSuspended().valueOrNull)
        var invalidated = 0
        daemon.invalidateAll.advise(Lifetime.Eternal) { invalidated++ }
        daemon.invalidateAll.fire()
        assertEquals(1, invalidated)
        val encoding = wire.roundTrip(DocumentEncoding, DocumentEncoding(DocumentEncodingType.UTF16LE, true, "UTF-16LE"))
        assertEquals(listOf(DocumentEncodingType.UTF16LE, true, "UTF-16LE"), listOf(encoding.type, encoding.withBom, encoding.name))
    }

    @Test
    fun `enums travel by position and small values keep their fields`() {
        fun <T : Any> all(serializer: ISerializer<T>, values: Array<T>) = values.forEach { assertEquals(it, wire.roundTrip(serializer, it)) }
        all(CursorType, CursorType.values())
        all(EffectStyle, EffectStyle.values())
        all(LookAndFeelTheme, LookAndFeelTheme.values())
        all(TemplateHint, TemplateHint.values())
        all(TemplateTerminationType, TemplateTerminationType.values())
        all(TextControlConsoleInfo, TextControlConsoleInfo.values())
        all(CompletionMode, CompletionMode.values())
        all(DebugClickArea, DebugClickArea.values())
        all(Runtime, Runtime.values())
        assertEquals(byteArrayOf(2, 0, 0, 0).toList(), wire.bytes(TemplateTerminationType, TemplateTerminationType.Finished).toList())
        // TestResult writes the status as an Int and reads it back as an enum.
        val result = TestResult("T.M", TestStatus.Ignored, "", null)
        assertEquals(result, wire.roundTrip(TestResult, result))
        assertEquals(LongValue(-5), wire.roundTrip(AbstractPolymorphic(PredefinedValue), LongValue(-5)))
        assertEquals("LongValue (value = -5)", LongValue(-5).toString())
        wire.keepsUnknown(PredefinedValue) { writeString("x") }
        assertNotEquals(AbstractColor_Unknown(Wire.UNKNOWN, byteArrayOf(1)), AbstractColor_Unknown(Wire.UNKNOWN, byteArrayOf(2)))
        assertEquals(LocaleAndRegionModel("de", "CH"), wire.roundTrip(LocaleAndRegionModel, LocaleAndRegionModel("de", "CH")))
        assertEquals(LiveTemplateVariableRangeModel(1, 4), wire.roundTrip(LiveTemplateVariableRangeModel, LiveTemplateVariableRangeModel(1, 4)))
        val rich = RichTextModel(listOf(RichTextPart("Foo", 1, 0xFF0000, EffectStyle.WeavyUnderline), RichTextPart(" bar", 0, null, EffectStyle.None)))
        assertEquals(rich, wire.roundTrip(RichTextModel, rich))
        val attributed = RichAttributedTextModel(listOf(RichAttributedTextPart("val", "KEYWORD"), RichAttributedTextPart(" x", null)))
        assertEquals(attributed, wire.roundTrip(RichAttributedTextModel, attributed))
        assertEquals(IconModel("nodes/class"), wire.roundTrip(IconModel, IconModel("nodes/class")))
    }
}
