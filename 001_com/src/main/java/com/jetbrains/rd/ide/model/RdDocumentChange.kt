package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.util.string.IPrintable
import com.jetbrains.rd.util.string.PrettyPrinter
import com.jetbrains.rd.util.string.print
import kotlin.reflect.KClass

/**
 * One edit of a document: at offset, oldText was replaced by newText.
 */
data class RdDocumentChange (
    val documentId: RdDocumentId,
    val offset: Int,
    val oldText: String,
    val newText: String
) : IPrintable {
    //companion
    
    companion object : IMarshaller<RdDocumentChange> {
        override val _type: KClass<RdDocumentChange> = RdDocumentChange::class
        override val id: RdId get() = RdId(-7194767957923985752L)
        
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): RdDocumentChange  {
            val documentId = ctx.serializers.readPolymorphic<RdDocumentId>(ctx, buffer, RdDocumentId)
            val offset = buffer.readInt()
            val oldText = buffer.readString()
            val newText = buffer.readString()
            return RdDocumentChange(documentId, offset, oldText, newText)
        }
        
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: RdDocumentChange)  {
            ctx.serializers.writePolymorphic(ctx, buffer, value.documentId)
            buffer.writeInt(value.offset)
            buffer.writeString(value.oldText)
            buffer.writeString(value.newText)
        }
    }
    //pretty print
    override fun print(printer: PrettyPrinter)  {
        printer.println("RdDocumentChange (")
        printer.indent {
            print("documentId = "); documentId.print(printer); println()
            print("offset = "); offset.print(printer); println()
            print("oldText = "); oldText.print(printer); println()
            print("newText = "); newText.print(printer); println()
        }
        printer.print(")")
    }
}
