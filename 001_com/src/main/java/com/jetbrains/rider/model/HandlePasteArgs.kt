package com.jetbrains.rider.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.ide.model.TextControlId
import com.jetbrains.rd.util.string.IPrintable
import com.jetbrains.rd.util.string.PrettyPrinter
import com.jetbrains.rd.util.string.print
import kotlin.reflect.KClass

/**
 * Text pasted into a text control at offset.
 */
data class HandlePasteArgs (
    val textControlId: TextControlId,
    val offset: Int,
    val text: String
) : IPrintable {
    //companion
    
    companion object : IMarshaller<HandlePasteArgs> {
        override val _type: KClass<HandlePasteArgs> = HandlePasteArgs::class
        override val id: RdId get() = RdId(8095363358118219873L)
        
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): HandlePasteArgs  {
            val textControlId = ctx.serializers.readPolymorphic<TextControlId>(ctx, buffer, TextControlId)
            val offset = buffer.readInt()
            val text = buffer.readString()
            return HandlePasteArgs(textControlId, offset, text)
        }
        
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: HandlePasteArgs)  {
            ctx.serializers.writePolymorphic(ctx, buffer, value.textControlId)
            buffer.writeInt(value.offset)
            buffer.writeString(value.text)
        }
    }
    //pretty print
    override fun print(printer: PrettyPrinter)  {
        printer.println("HandlePasteArgs (")
        printer.indent {
            print("textControlId = "); textControlId.print(printer); println()
            print("offset = "); offset.print(printer); println()
            print("text = "); text.print(printer); println()
        }
        printer.print(")")
    }
}
