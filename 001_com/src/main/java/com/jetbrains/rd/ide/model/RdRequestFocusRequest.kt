package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.util.string.PrettyPrinter
import com.jetbrains.rd.util.string.print
import kotlin.reflect.KClass

/**
 * Asks an editor to take the focus.
 */
class RdRequestFocusRequest (
    val editorId: TextControlId,
    val descriptor: String
) : RdPatchItem() {
    //companion
    
    companion object : IMarshaller<RdRequestFocusRequest> {
        override val _type: KClass<RdRequestFocusRequest> = RdRequestFocusRequest::class
        override val id: RdId get() = RdId(-7988898125940260737L)
        
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): RdRequestFocusRequest  {
            val editorId = ctx.serializers.readPolymorphic<TextControlId>(ctx, buffer, TextControlId)
            val descriptor = buffer.readString()
            return RdRequestFocusRequest(editorId, descriptor)
        }
        
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: RdRequestFocusRequest)  {
            ctx.serializers.writePolymorphic(ctx, buffer, value.editorId)
            buffer.writeString(value.descriptor)
        }
    }
    //equals trait
    override fun equals(other: Any?): Boolean  {
        if (this === other) return true
        if (other == null || other::class != this::class) return false
        
        other as RdRequestFocusRequest
        
        if (editorId != other.editorId) return false
        if (descriptor != other.descriptor) return false
        
        return true
    }
    //hash code trait
    override fun hashCode(): Int  {
        var __r = 0
        __r = __r*31 + editorId.hashCode()
        __r = __r*31 + descriptor.hashCode()
        return __r
    }
    //pretty print
    override fun print(printer: PrettyPrinter)  {
        printer.println("RdRequestFocusRequest (")
        printer.indent {
            print("editorId = "); editorId.print(printer); println()
            print("descriptor = "); descriptor.print(printer); println()
        }
        printer.print(")")
    }
    override fun toString() = PrettyPrinter().singleLine().also { print(it) }.toString()
}
