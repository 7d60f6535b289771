package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.AbstractPolymorphic
import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.base.withId
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.string.printToString
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotEquals
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class InlayAndCompletionModelsTest {
    private val wire = Wire()
    private val click = MouseEventModel(500, 64, 10, 20, 1, 1, ComponentRect(-1, -1, -1, -1), null)

    @Test
    fun `inlay and hint events round-trip through their bases, unknown kinds keep their known fields`() {
        val debugClick = DebugMouseClickedEventModel(DebugClickArea.REMOVE_WATCH, 12L)
        assertEquals(debugClick, wire.roundTrip(AbstractPolymorphic(InlayMouseEvent), debugClick))
        assertEquals(77L, wire.keepsUnknown(InlayMouseEvent) { writeLong(77L); writeInt(1) }.id)
        val openMenu = DeclarativeHintOpenMenuEvent(click, 5L, 2)
        assertEquals(openMenu, wire.roundTrip(AbstractPolymorphic(DeclarativeHintEvent), openMenu))
        val hint = wire.keepsUnknown(DeclarativeHintEvent) { wire.ctx.serializers.writePolymorphic(wire.ctx, this, click); writeLong(5L); writeInt(2); writeInt(0) }
        assertEquals(listOf(click, 5L, 2), listOf(hint.mouseEvent, hint.rangeMarkerId, hint.hintIndex))
        val action = wire.keepsUnknown(DeclarativeHintEvent) { DeclarativeHintActionInvokedEvent.write(wire.ctx, this, DeclarativeHintActionInvokedEvent(3, click, 5L, 2)) }
        assertEquals(listOf(click, 5L, 2), listOf(action.mouseEvent, action.rangeMarkerId, action.hintIndex))
        val richer = wire.keepsUnknown(MouseEventModel) { MouseEventModel.write(wire.ctx, this, click); writeByte(9) }
        assertEquals(listOf(10, 20, null), listOf(richer.x, richer.y, richer.componentId))
        assertNotEquals(click, richer)
    }

    @Test
    fun `declarative hint events reach the listeners of the markup extension read from the wire`() {
        val protocol = Protocol(Lifetime.Eternal)
        assertSame(protocol.declarativeInlayModel, protocol.declarativeInlayModel)
        assertNotNull(protocol.serializers.get<DeclarativeHintOpenMenuEvent>(DeclarativeHintOpenMenuEvent.id))
        val events = wire.roundTrip(AbstractPolymorphic(MarkupModelExtension), DeclarativeInlayHintEventsModel("declarative")) as DeclarativeInlayHintEventsModel
        assertEquals("declarative", events.key)
        val received = ArrayList<DeclarativeHintEvent>()
        events.sendEvent.advise(Lifetime.Eternal) { received += it }
        events.sendEvent.fire(DeclarativeHintOpenMenuEvent(click, 1L, 0))
        assertEquals(listOf(DeclarativeHintOpenMenuEvent(click, 1L, 0)), received)
        assertEquals("other", wire.keepsUnknown(MarkupModelExtension) { RdId(3).write(this); writeString("other"); writeInt(0) }.key)
    }

    @Test
    fun `completion hangs on its text control once, with its session and popup results`() {
        val textControl = wire.roundTrip(TextControlModel, TextControlModel())
        val completion = textControl.completionModel
        assertSame(completion, textControl.completionModel)
        val parameters = CompletionParameters(CompletionMode.Smart, false, 2, 14, "Fo", null, false).withId(RdId(31))
        val session = wire.roundTrip(CompletionTuple, CompletionTuple(parameters, 1))
        assertEquals(listOf(RdId(31), CompletionMode.Smart, 14, "Fo", null), session.parameters.run { listOf(rdid, mode, offset, prefix, customBackendParams) })
        completion.completionSession.value = session
        val results = ArrayList<AutoPopupResult>()
        completion.autoPopupResult.advise(Lifetime.Eternal) { results += it }
        completion.autoPopupResult.fire(AutoPopupResult(true, 3))
        assertEquals(AutoPopupResult(true, 3), wire.roundTrip(AutoPopupResult, results.single()))
        val clone = completion.deepClone()
        assertTrue(clone.printToString().contains("lookupId = 1"), clone.printToString())
        val lookup = LookupModel().apply { customLookup.value = CustomLookupModel(listOf("Foo", "For"), 1) }
        assertEquals(CustomLookupModel(listOf("Foo", "For"), 1), lookup.deepClone().customLookup.value)
    }
}
