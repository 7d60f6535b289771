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
 * Plain text tooltip.
 */
class StringTooltipModel (
    val text: String?
) : TooltipModel() {
    //companion
    
    companion object : IMarshaller<StringTooltipModel> {
        override val _type: KClass<StringTooltipModel> = StringTooltipModel::class
        override val id: RdId get() = RdId(-3638634578106079482L)
        
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): StringTooltipModel  {
            val text = buffer.readNullable { buffer.readString() }
            return StringTooltipModel(text)
        }
        
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: StringTooltipModel)  {
            buffer.writeNullable(value.text) { buffer.writeString(it) }
        }
    }
    //equals trait
    override fun equals(other: Any?): Boolean  {
        if (this === other) return true
        if (other == null || other::class != this::class) return false
        
        other as StringTooltipModel
        
        if (text != other.text) return false
        
        return true
    }
    //hash code trait
    override fun hashCode(): Int  {
        var __r = 0
        __r = __r*31 + (if (text != null) text.hashCode() else 0)
        return __r
    }
    //pretty print
    override fun print(printer: PrettyPrinter)  {
        printer.println("StringTooltipModel (")
        printer.indent {
            print("text = "); text.print(printer); println()
        }
        printer.print(")")
    }
    override fun toString() = PrettyPrinter().singleLine().also { print(it) }.toString()
}
