package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.framework.readEnum
import com.jetbrains.rd.framework.readNullable
import com.jetbrains.rd.framework.writeEnum
import com.jetbrains.rd.framework.writeNullable
import com.jetbrains.rd.util.string.IPrintable
import com.jetbrains.rd.util.string.PrettyPrinter
import com.jetbrains.rd.util.string.print
import kotlin.reflect.KClass

/**
 * Part of a rich text: font style as in java.awt.Font, foreground as ARGB (null: default colour),
 * and an effect.
 */
data class RichTextPart (
    val text: String,
    val fontStyle: Int,
    val foreground: Int?,
    val effectStyle: EffectStyle
) : IPrintable {
    //companion
    
    companion object : IMarshaller<RichTextPart> {
        override val _type: KClass<RichTextPart> = RichTextPart::class
        override val id: RdId get() = RdId(2154698639744566102L)
        
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): RichTextPart  {
            val text = buffer.readString()
            val fontStyle = buffer.readInt()
            val foreground = buffer.readNullable { buffer.readInt() }
            val effectStyle = buffer.readEnum<EffectStyle>()
            return RichTextPart(text, fontStyle, foreground, effectStyle)
        }
        
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: RichTextPart)  {
            buffer.writeString(value.text)
            buffer.writeInt(value.fontStyle)
            buffer.writeNullable(value.foreground) { buffer.writeInt(it) }
            buffer.writeEnum(value.effectStyle)
        }
    }
    //pretty print
    override fun print(printer: PrettyPrinter)  {
        printer.println("RichTextPart (")
        printer.indent {
            print("text = "); text.print(printer); println()
            print("fontStyle = "); fontStyle.print(printer); println()
            print("foreground = "); foreground.print(printer); println()
            print("effectStyle = "); effectStyle.print(printer); println()
        }
        printer.print(")")
    }
}
