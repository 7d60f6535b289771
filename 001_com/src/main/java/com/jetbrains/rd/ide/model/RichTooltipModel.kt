package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.util.string.PrettyPrinter
import com.jetbrains.rd.util.string.print
import kotlin.reflect.KClass

/**
 * Tooltip of styled text.
 */
class RichTooltipModel (
    val richText: RichTextModel
) : TooltipModel() {
    //companion
    
    companion object : IMarshaller<RichTooltipModel> {
        override val _type: KClass<RichTooltipModel> = RichTooltipModel::class
        override val id: RdId get() = RdId(7734634266585135217L)
        
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): RichTooltipModel  {
            val richText = RichTextModel.read(ctx, buffer)
            return RichTooltipModel(richText)
        }
        
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: RichTooltipModel)  {
            RichTextModel.write(ctx, buffer, value.richText)
        }
    }
    //equals trait
    override fun equals(other: Any?): Boolean  {
        if (this === other) return true
        if (other == null || other::class != this::class) return false
        
        other as RichTooltipModel
        
        if (richText != other.richText) return false
        
        return true
    }
    //hash code trait
    override fun hashCode(): Int  {
        var __r = 0
        __r = __r*31 + richText.hashCode()
        return __r
    }
    //pretty print
    override fun print(printer: PrettyPrinter)  {
        printer.println("RichTooltipModel (")
        printer.indent {
            print("richText = "); richText.print(printer); println()
        }
        printer.print(")")
    }
    override fun toString() = PrettyPrinter().singleLine().also { print(it) }.toString()
}
