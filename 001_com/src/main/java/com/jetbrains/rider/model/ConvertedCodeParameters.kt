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
 * Converted code to put into a text control.
 */
data class ConvertedCodeParameters (
    val textControlId: TextControlId,
    val convertedCode: String
) : IPrintable {
    //companion
    
    companion object : IMarshaller<ConvertedCodeParameters> {
        override val _type: KClass<ConvertedCodeParameters> = ConvertedCodeParameters::class
        override val id: RdId get() = RdId(7816173857600327722L)
        
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): ConvertedCodeParameters  {
            val textControlId = ctx.serializers.readPolymorphic<TextControlId>(ctx, buffer, TextControlId)
            val convertedCode = buffer.readString()
            return ConvertedCodeParameters(textControlId, convertedCode)
        }
        
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: ConvertedCodeParameters)  {
            ctx.serializers.writePolymorphic(ctx, buffer, value.textControlId)
            buffer.writeString(value.convertedCode)
        }
    }
    //pretty print
    override fun print(printer: PrettyPrinter)  {
        printer.println("ConvertedCodeParameters (")
        printer.indent {
            print("textControlId = "); textControlId.print(printer); println()
            print("convertedCode = "); convertedCode.print(printer); println()
        }
        printer.print(")")
    }
}
