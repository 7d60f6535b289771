package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.framework.readBool
import com.jetbrains.rd.framework.writeBool
import com.jetbrains.rd.util.string.PrettyPrinter
import com.jetbrains.rd.util.string.print
import kotlin.reflect.KClass

/**
 * An inlay inside a line, bound to the text before or after it.
 */
class HorizontalConstraintsModel (
    val relatesToPrecedingText: Boolean
) : InlayConstraintsModel() {
    //companion
    
    companion object : IMarshaller<HorizontalConstraintsModel> {
        override val _type: KClass<HorizontalConstraintsModel> = HorizontalConstraintsModel::class
        override val id: RdId get() = RdId(1728991141675188074L)
        
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): HorizontalConstraintsModel  {
            val relatesToPrecedingText = buffer.readBool()
            return HorizontalConstraintsModel(relatesToPrecedingText)
        }
        
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: HorizontalConstraintsModel)  {
            buffer.writeBool(value.relatesToPrecedingText)
        }
    }
    //equals trait
    override fun equals(other: Any?): Boolean  {
        if (this === other) return true
        if (other == null || other::class != this::class) return false
        
        other as HorizontalConstraintsModel
        
        if (relatesToPrecedingText != other.relatesToPrecedingText) return false
        
        return true
    }
    //hash code trait
    override fun hashCode(): Int  {
        var __r = 0
        __r = __r*31 + relatesToPrecedingText.hashCode()
        return __r
    }
    //pretty print
    override fun print(printer: PrettyPrinter)  {
        printer.println("HorizontalConstraintsModel (")
        printer.indent {
            print("relatesToPrecedingText = "); relatesToPrecedingText.print(printer); println()
        }
        printer.print(")")
    }
    override fun toString() = PrettyPrinter().singleLine().also { print(it) }.toString()
}
