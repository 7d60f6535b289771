package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.framework.readNullable
import com.jetbrains.rd.framework.writeNullable
import com.jetbrains.rd.util.string.PrettyPrinter
import com.jetbrains.rd.util.string.print
import kotlin.reflect.KClass

/**
 * HTML tooltip with its plain description.
 */
class HtmlStringTooltipModel (
    val htmlText: String,
    val description: String?
) : TooltipModel() {
    //companion
    
    companion object : IMarshaller<HtmlStringTooltipModel> {
        override val _type: KClass<HtmlStringTooltipModel> = HtmlStringTooltipModel::class
        override val id: RdId get() = RdId(7708597483496694839L)
        
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): HtmlStringTooltipModel  {
            val htmlText = buffer.readString()
            val description = buffer.readNullable { buffer.readString() }
            return HtmlStringTooltipModel(htmlText, description)
        }
        
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: HtmlStringTooltipModel)  {
            buffer.writeString(value.htmlText)
            buffer.writeNullable(value.description) { buffer.writeString(it) }
        }
    }
    //equals trait
    override fun equals(other: Any?): Boolean  {
        if (this === other) return true
        if (other == null || other::class != this::class) return false
        
        other as HtmlStringTooltipModel
        
        if (htmlText != other.htmlText) return false
        if (description != other.description) return false
        
        return true
    }
    //hash code trait
    override fun hashCode(): Int  {
        var __r = 0
        __r = __r*31 + htmlText.hashCode()
        __r = __r*31 + (if (description != null) description.hashCode() else 0)
        return __r
    }
    //pretty print
    override fun print(printer: PrettyPrinter)  {
        printer.println("HtmlStringTooltipModel (")
        printer.indent {
            print("htmlText = "); htmlText.print(printer); println()
            print("description = "); description.print(printer); println()
        }
        printer.print(")")
    }
    override fun toString() = PrettyPrinter().singleLine().also { print(it) }.toString()
}
