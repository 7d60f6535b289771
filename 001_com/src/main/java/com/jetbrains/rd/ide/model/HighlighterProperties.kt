package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.framework.readBool
import com.jetbrains.rd.framework.writeBool
import com.jetbrains.rd.util.string.IPrintable
import com.jetbrains.rd.util.string.PrettyPrinter
import com.jetbrains.rd.util.string.print
import kotlin.reflect.KClass

/**
 * Traits of a highlighter; a verifiable one is dropped when its text no longer matches.
 */
class HighlighterProperties (
    val isVerifiable: Boolean
) : IPrintable {
    //companion
    
    companion object : IMarshaller<HighlighterProperties> {
        override val _type: KClass<HighlighterProperties> = HighlighterProperties::class
        override val id: RdId get() = RdId(-5020313848306246693L)
        
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): HighlighterProperties  {
            val isVerifiable = buffer.readBool()
            return HighlighterProperties(isVerifiable)
        }
        
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: HighlighterProperties)  {
            buffer.writeBool(value.isVerifiable)
        }
    }
    //equals trait
    override fun equals(other: Any?): Boolean  {
        if (this === other) return true
        if (other == null || other::class != this::class) return false
        
        other as HighlighterProperties
        
        if (isVerifiable != other.isVerifiable) return false
        
        return true
    }
    //hash code trait
    override fun hashCode(): Int  {
        var __r = 0
        __r = __r*31 + isVerifiable.hashCode()
        return __r
    }
    //pretty print
    override fun print(printer: PrettyPrinter)  {
        printer.println("HighlighterProperties (")
        printer.indent {
            print("isVerifiable = "); isVerifiable.print(printer); println()
        }
        printer.print(")")
    }
    override fun toString() = PrettyPrinter().singleLine().also { print(it) }.toString()
}
