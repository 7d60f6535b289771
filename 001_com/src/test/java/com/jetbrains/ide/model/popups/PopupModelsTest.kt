package com.jetbrains.ide.model.popups

import com.jetbrains.rd.framework.AbstractPolymorphic
import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.ide.model.Wire
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.fire
import com.jetbrains.rd.util.string.printToString
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class PopupModelsTest {
    private val wire = Wire()

    @Test
    fun `a popup menu travels with its buttons, whose presses reach the listeners of the copy read`() {
        val menu = RdPopupMenuModel("Choose", ButtonCollection(listOf(RdButtonViewModel("OK"), RdButtonViewModel("Cancel"))))
        val read = wire.roundTrip(AbstractPolymorphic(IRdPopupMenuModel), menu) as RdPopupMenuModel
        assertEquals(listOf("Choose", "OK", "Cancel"), listOf(read.title) + read.buttons.buttons.map { it.text })
        var pressed = 0
        read.buttons.buttons.first().pressed.advise(Lifetime.Eternal) { pressed++ }
        read.buttons.buttons.first().pressed.fire()
        assertEquals(1, pressed)
        assertTrue(wire.roundTrip(AbstractPolymorphic(IRdPopupMenuModel), CanceledPopupMenuMarker()) is CanceledPopupMenuMarker)
        assertEquals(RdId(5), wire.keepsUnknown(IRdPopupMenuModel) { RdId(5).write(this); writeString("other menu") }.rdid)
        wire.keepsUnknown(ProtoViewModel) { RdId(6).write(this) }
    }

    @Test
    fun `the popups of the protocol are printed and cloned with their menus`() {
        val popups = Protocol(Lifetime.Eternal).popupInteractionModel
        popups.popups[1] = RdPopupMenuModel("Choose", ButtonCollection(listOf(RdButtonViewModel("OK"))))
        assertTrue(popups.printToString().contains("title = \"Choose\""), popups.printToString())
        val clone = popups.deepClone()
        assertEquals("OK", clone.popups.getValue(1).buttons.buttons.single().text)
        clone.popups.clear()
        assertEquals(setOf(1), popups.popups.keys)
    }
}
