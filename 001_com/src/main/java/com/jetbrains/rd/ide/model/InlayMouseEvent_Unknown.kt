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
 * Holds an instance of a subtype of InlayMouseEvent unknown to this side, to write it back
 * unchanged.
 */
class InlayMouseEvent_Unknown (
    id: Long,
    override val unknownId: RdId,
    val unknownBytes: ByteArray
) : InlayMouseEvent(id), IUnknownInstance {
    //companion
    
    companion object : IMarshaller<InlayMouseEvent_Unknown> {
        override val _type: KClass<InlayMouseEvent_Unknown> = InlayMouseEvent_Unknown::class
        override val id: RdId get() = RdId(-8542887934679265130L)
        
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): InlayMouseEvent_Unknown  {
            // Unknown instances come only from readUnknownInstance, which knows their size.
            throw NotImplementedError("Unknown instances should not be read via serializer")
        }
        
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: InlayMouseEvent_Unknown)  {
            buffer.writeLong(value.id)
            buffer.writeByteArrayRaw(value.unknownBytes)
        }
    }
    //equals trait
    override fun equals(other: Any?): Boolean  {
        if (this === other) return true
        if (other == null || other::class != this::class) return false
        
        other as InlayMouseEvent_Unknown
        
        if (id != other.id) return false
        if (unknownId != other.unknownId) return false
        if (!unknownBytes.contentEquals(other.unknownBytes)) return false
        
        return true
    }
    //hash code trait
    override fun hashCode(): Int  {
        var __r = 0
        __r = __r*31 + id.hashCode()
        __r = __r*31 + unknownId.hashCode()
        __r = __r*31 + unknownBytes.contentHashCode()
        return __r
    }
    //pretty print
    override fun print(printer: PrettyPrinter)  {
        printer.println("InlayMouseEvent_Unknown (")
        printer.indent {
            print("id = "); id.print(printer); println()
        }
        printer.print(")")
    }
    override fun toString() = PrettyPrinter().singleLine().also { print(it) }.toString()
}
