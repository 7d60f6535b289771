package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.IUnknownInstance
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.util.string.PrettyPrinter
import com.jetbrains.rd.util.string.print
import kotlin.reflect.KClass

/**
 * Holds an instance of a subtype of DeclarativeHintEvent unknown to this side, to write it back
 * unchanged.
 */
class DeclarativeHintEvent_Unknown (
    mouseEvent: MouseEventModel,
    rangeMarkerId: Long,
    hintIndex: Int,
    override val unknownId: RdId,
    val unknownBytes: ByteArray
) : DeclarativeHintEvent(mouseEvent, rangeMarkerId, hintIndex), IUnknownInstance {
    //companion
    
    companion object : IMarshaller<DeclarativeHintEvent_Unknown> {
        override val _type: KClass<DeclarativeHintEvent_Unknown> = DeclarativeHintEvent_Unknown::class
        override val id: RdId get() = RdId(-5159047114806933553L)
        
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): DeclarativeHintEvent_Unknown  {
            // Unknown instances come only from readUnknownInstance, which knows their size.
            throw NotImplementedError("Unknown instances should not be read via serializer")
        }
        
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: DeclarativeHintEvent_Unknown)  {
            ctx.serializers.writePolymorphic(ctx, buffer, value.mouseEvent)
            buffer.writeLong(value.rangeMarkerId)
            buffer.writeInt(value.hintIndex)
            buffer.writeByteArrayRaw(value.unknownBytes)
        }
    }
    //equals trait
    override fun equals(other: Any?): Boolean  {
        if (this === other) return true
        if (other == null || other::class != this::class) return false
        
        other as DeclarativeHintEvent_Unknown
        
        if (mouseEvent != other.mouseEvent) return false
        if (rangeMarkerId != other.rangeMarkerId) return false
        if (hintIndex != other.hintIndex) return false
        if (unknownId != other.unknownId) return false
        if (!unknownBytes.contentEquals(other.unknownBytes)) return false
        
        return true
    }
    //hash code trait
    override fun hashCode(): Int  {
        var __r = 0
        __r = __r*31 + mouseEvent.hashCode()
        __r = __r*31 + rangeMarkerId.hashCode()
        __r = __r*31 + hintIndex.hashCode()
        __r = __r*31 + unknownId.hashCode()
        __r = __r*31 + unknownBytes.contentHashCode()
        return __r
    }
    //pretty print
    override fun print(printer: PrettyPrinter)  {
        printer.println("DeclarativeHintEvent_Unknown (")
        printer.indent {
            print("mouseEvent = "); mouseEvent.print(printer); println()
            print("rangeMarkerId = "); rangeMarkerId.print(printer); println()
            print("hintIndex = "); hintIndex.print(printer); println()
        }
        printer.print(")")
    }
    override fun toString() = PrettyPrinter().singleLine().also { print(it) }.toString()
}
