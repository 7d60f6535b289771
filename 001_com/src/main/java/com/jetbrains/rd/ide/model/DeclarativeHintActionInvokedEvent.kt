package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.util.string.PrettyPrinter
import com.jetbrains.rd.util.string.print
import kotlin.reflect.KClass

/**
 * A click on an action node of a declarative inlay hint.
 */
class DeclarativeHintActionInvokedEvent (
    val nodeIndex: Byte,
    mouseEvent: MouseEventModel,
    rangeMarkerId: Long,
    hintIndex: Int
) : DeclarativeHintEvent(mouseEvent, rangeMarkerId, hintIndex) {
    //companion
    
    companion object : IMarshaller<DeclarativeHintActionInvokedEvent> {
        override val _type: KClass<DeclarativeHintActionInvokedEvent> = DeclarativeHintActionInvokedEvent::class
        override val id: RdId get() = RdId(-1343282111056307442L)
        
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): DeclarativeHintActionInvokedEvent  {
            val mouseEvent = ctx.serializers.readPolymorphic<MouseEventModel>(ctx, buffer, MouseEventModel)
            val rangeMarkerId = buffer.readLong()
            val hintIndex = buffer.readInt()
            val nodeIndex = buffer.readByte()
            return DeclarativeHintActionInvokedEvent(nodeIndex, mouseEvent, rangeMarkerId, hintIndex)
        }
        
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: DeclarativeHintActionInvokedEvent)  {
            ctx.serializers.writePolymorphic(ctx, buffer, value.mouseEvent)
            buffer.writeLong(value.rangeMarkerId)
            buffer.writeInt(value.hintIndex)
            buffer.writeByte(value.nodeIndex)
        }
    }
    //equals trait
    override fun equals(other: Any?): Boolean  {
        if (this === other) return true
        if (other == null || other::class != this::class) return false
        
        other as DeclarativeHintActionInvokedEvent
        
        if (nodeIndex != other.nodeIndex) return false
        if (mouseEvent != other.mouseEvent) return false
        if (rangeMarkerId != other.rangeMarkerId) return false
        if (hintIndex != other.hintIndex) return false
        
        return true
    }
    //hash code trait
    override fun hashCode(): Int  {
        var __r = 0
        __r = __r*31 + nodeIndex.hashCode()
        __r = __r*31 + mouseEvent.hashCode()
        __r = __r*31 + rangeMarkerId.hashCode()
        __r = __r*31 + hintIndex.hashCode()
        return __r
    }
    //pretty print
    override fun print(printer: PrettyPrinter)  {
        printer.println("DeclarativeHintActionInvokedEvent (")
        printer.indent {
            print("nodeIndex = "); nodeIndex.print(printer); println()
            print("mouseEvent = "); mouseEvent.print(printer); println()
            print("rangeMarkerId = "); rangeMarkerId.print(printer); println()
            print("hintIndex = "); hintIndex.print(printer); println()
        }
        printer.print(")")
    }
    override fun toString() = PrettyPrinter().singleLine().also { print(it) }.toString()
}
