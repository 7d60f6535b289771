package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.framework.readBool
import com.jetbrains.rd.framework.writeBool
import com.jetbrains.rd.util.string.IPrintable
import com.jetbrains.rd.util.string.PrettyPrinter
import com.jetbrains.rd.util.string.print
import kotlin.reflect.KClass

/**
 * Where quick documentation is asked for: an editor and an offset, for a popup or for rendered inline documentation.
 */
class SessionRequest (
    val textControlId: TextControlId,
    val offset: Int,
    val forInlineDoc: Boolean = false
) : IPrintable {
    //companion
    
    companion object : IMarshaller<SessionRequest> {
        override val _type: KClass<SessionRequest> = SessionRequest::class
        override val id: RdId get() = RdId(-1428982378247815122L)
        
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): SessionRequest  {
            val textControlId = ctx.serializers.readPolymorphic<TextControlId>(ctx, buffer, TextControlId)
            val offset = buffer.readInt()
            val forInlineDoc = buffer.readBool()
            return SessionRequest(textControlId, offset, forInlineDoc)
        }
        
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: SessionRequest)  {
            ctx.serializers.writePolymorphic(ctx, buffer, value.textControlId)
            buffer.writeInt(value.offset)
            buffer.writeBool(value.forInlineDoc)
        }
    }
    //equals trait
    override fun equals(other: Any?): Boolean  {
        if (this === other) return true
        if (other == null || other::class != this::class) return false
        
        other as SessionRequest
        
        if (textControlId != other.textControlId) return false
        if (offset != other.offset) return false
        if (forInlineDoc != other.forInlineDoc) return false
        
        return true
    }
    //hash code trait
    override fun hashCode(): Int  {
        var __r = 0
        __r = __r*31 + textControlId.hashCode()
        __r = __r*31 + offset.hashCode()
        __r = __r*31 + forInlineDoc.hashCode()
        return __r
    }
    //pretty print
    override fun print(printer: PrettyPrinter)  {
        printer.println("SessionRequest (")
        printer.indent {
            print("textControlId = "); textControlId.print(printer); println()
            print("offset = "); offset.print(printer); println()
            print("forInlineDoc = "); forInlineDoc.print(printer); println()
        }
        printer.print(")")
    }
    override fun toString() = PrettyPrinter().singleLine().also { print(it) }.toString()
}
