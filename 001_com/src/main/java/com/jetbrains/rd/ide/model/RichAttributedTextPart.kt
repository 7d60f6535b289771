package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.framework.readNullable
import com.jetbrains.rd.framework.writeNullable
import com.jetbrains.rd.util.string.IPrintable
import com.jetbrains.rd.util.string.PrettyPrinter
import com.jetbrains.rd.util.string.print
import kotlin.reflect.KClass

/**
 * Part of an attributed text; a null key leaves the part plain.
 */
data class RichAttributedTextPart (
    val text: String,
    val textAttributesKey: String?
) : IPrintable {
    //companion
    
    companion object : IMarshaller<RichAttributedTextPart> {
        override val _type: KClass<RichAttributedTextPart> = RichAttributedTextPart::class
        override val id: RdId get() = RdId(3925084985499618836L)
        
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): RichAttributedTextPart  {
            val text = buffer.readString()
            val textAttributesKey = buffer.readNullable { buffer.readString() }
            return RichAttributedTextPart(text, textAttributesKey)
        }
        
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: RichAttributedTextPart)  {
            buffer.writeString(value.text)
            buffer.writeNullable(value.textAttributesKey) { buffer.writeString(it) }
        }
    }
    //pretty print
    override fun print(printer: PrettyPrinter)  {
        printer.println("RichAttributedTextPart (")
        printer.indent {
            print("text = "); text.print(printer); println()
            print("textAttributesKey = "); textAttributesKey.print(printer); println()
        }
        printer.print(")")
    }
}
