package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.util.string.PrettyPrinter
import com.jetbrains.rd.util.string.print
import kotlin.reflect.KClass

/**
 * Asks an editor to scroll to an offset.
 */
class RdScrollingRequest (
    val editorId: TextControlId,
    val info: Int
) : RdPatchItem() {
    //companion
    
    companion object : IMarshaller<RdScrollingRequest> {
        override val _type: KClass<RdScrollingRequest> = RdScrollingRequest::class
        override val id: RdId get() = RdId(-4504238579853311071L)
        
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): RdScrollingRequest  {
            val editorId = ctx.serializers.readPolymorphic<TextControlId>(ctx, buffer, TextControlId)
            val info = buffer.readInt()
            return RdScrollingRequest(editorId, info)
        }
        
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: RdScrollingRequest)  {
            ctx.serializers.writePolymorphic(ctx, buffer, value.editorId)
            buffer.writeInt(value.info)
        }
    }
    //equals trait
    override fun equals(other: Any?): Boolean  {
        if (this === other) return true
        if (other == null || other::class != this::class) return false
        
        other as RdScrollingRequest
        
        if (editorId != other.editorId) return false
        if (info != other.info) return false
        
        return true
    }
    //hash code trait
    override fun hashCode(): Int  {
        var __r = 0
        __r = __r*31 + editorId.hashCode()
        __r = __r*31 + info.hashCode()
        return __r
    }
    //pretty print
    override fun print(printer: PrettyPrinter)  {
        printer.println("RdScrollingRequest (")
        printer.indent {
            print("editorId = "); editorId.print(printer); println()
            print("info = "); info.print(printer); println()
        }
        printer.print(")")
    }
    override fun toString() = PrettyPrinter().singleLine().also { print(it) }.toString()
}
