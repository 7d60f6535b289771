package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.framework.readList
import com.jetbrains.rd.framework.writeList
import com.jetbrains.rd.util.string.IPrintable
import com.jetbrains.rd.util.string.PrettyPrinter
import com.jetbrains.rd.util.string.print
import kotlin.reflect.KClass

/**
 * Text made of styled parts, in order.
 */
data class RichTextModel (
    val parts: List<RichTextPart>
) : IPrintable {
    //companion
    
    companion object : IMarshaller<RichTextModel> {
        override val _type: KClass<RichTextModel> = RichTextModel::class
        override val id: RdId get() = RdId(8615641709255237876L)
        
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): RichTextModel  {
            val parts = buffer.readList { RichTextPart.read(ctx, buffer) }
            return RichTextModel(parts)
        }
        
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: RichTextModel)  {
            buffer.writeList(value.parts) { v -> RichTextPart.write(ctx, buffer, v) }
        }
    }
    //pretty print
    override fun print(printer: PrettyPrinter)  {
        printer.println("RichTextModel (")
        printer.indent {
            print("parts = "); parts.print(printer); println()
        }
        printer.print(")")
    }
}
