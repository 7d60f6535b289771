package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.AbstractPolymorphic
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.list
import com.jetbrains.rd.util.string.printToString
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class ValueTreeModelsTest {
    private val wire = Wire()

    @Test
    fun `value groups round-trip in lists of entities and clone their calls`() {
        val groups = wire.roundTrip(AbstractPolymorphic(ValueEntityModelBase).list(), listOf(ValueGroupModelBase("3 items", "locals")))
        val group = groups.single() as ValueGroupModelBase
        assertEquals(listOf("3 items", "locals"), listOf(group.comment, group.name))
        assertTrue(group.printToString().contains("comment = \"3 items\""))
        val clone = group.deepClone()
        assertNotSame(group.computeChildren, clone.computeChildren)
        group.computeChildren.set { _ -> listOf(ValueGroupModelBase(null, "child")) }
        assertEquals("child", group.computeChildren.sync(wire.keepsUnknown(ComputeChildrenArgBase) {}).single().name)
        val range = ComputeChildrenWithPropertiesArg(20, 10)
        assertEquals(range, wire.roundTrip(ComputeChildrenWithPropertiesArg, range))
        wire.keepsUnknown(EntityBase) { writeInt(1) }
    }

    @Test
    fun `an unknown kind of group keeps its comment, which comes after the calls on the wire`() {
        val held = wire.keepsUnknown(ValueGroupModelBase) { ValueGroupModelBase.write(wire.ctx, this, ValueGroupModelBase("note", "this")); writeInt(7) }
        held as ValueGroupModelBase_Unknown
        assertEquals(listOf("note", "this", 4), listOf(held.comment, held.name, held.unknownBytes.size))
        val entity = wire.keepsUnknown(ValueEntityModelBase) { RdId(1).write(this); writeString("e"); RdId(2).write(this); RdId(3).write(this); writeInt(1) }
        assertEquals(listOf("e", RdId(1)), listOf(entity.name, entity.rdid))
    }
}
