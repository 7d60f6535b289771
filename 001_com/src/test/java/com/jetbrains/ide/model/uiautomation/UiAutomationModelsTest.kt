package com.jetbrains.ide.model.uiautomation

import com.jetbrains.rd.framework.AbstractPolymorphic
import com.jetbrains.rd.framework.Serializers
import com.jetbrains.rd.ide.model.RdColor
import com.jetbrains.rd.ide.model.Wire
import org.junit.jupiter.api.Assertions.assertArrayEquals
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotSame
import org.junit.jupiter.api.Test

class UiAutomationModelsTest {
    private val known = Wire(Serializers().apply { listOf(BeStyleControl, BeSpinner, RdColor, BeControl_Unknown).forEach { register(it) } })

    private fun styled() = BeStyleControl(BeSpinner(1, 9).apply { value.set(5) }, listOf(BeSize(BeSizeKind.Minimum, 3, 4))).apply {
        backgroundColor.set(BeColorStyle(RdColor(1, 2, 3, 4)))
        opacity.set(BeOpacityStyle(0.5f))
        visible.set(ControlVisibility.Hidden)
    }

    @Test
    fun `a styled control round-trips with its polymorphic content and clones deeply`() {
        val read = known.roundTrip(AbstractPolymorphic(BeControl), styled()) as BeStyleControl
        assertEquals(5, (read.content as BeSpinner).value.value)
        assertEquals(listOf(BeSize(BeSizeKind.Minimum, 3, 4)), read.sizes)
        assertEquals(BeColorStyle(RdColor(1, 2, 3, 4)), read.backgroundColor.value)
        assertEquals(0.5f, read.opacity.value?.opacity)
        assertEquals(ControlVisibility.Hidden, read.visible.valueOrNull)
        val clone = read.deepClone()
        assertNotSame(read.content, clone.content)
        assertEquals(read.toString(), clone.toString())
    }

    @Test
    fun `a control of an unknown kind keeps its base state and is written back byte for byte`() {
        val polymorphic = AbstractPolymorphic(BeControl)
        val sent = known.bytes(polymorphic, styled())
        val unaware = Wire(Serializers().apply { register(BeControl_Unknown) })
        val held = unaware.read(polymorphic, sent) as BeControl_Unknown
        assertEquals(ControlVisibility.Hidden, held.visible.valueOrNull)
        assertArrayEquals(sent, unaware.bytes(polymorphic, held))
    }
}
