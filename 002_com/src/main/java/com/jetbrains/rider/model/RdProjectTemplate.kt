package com.jetbrains.rider.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.util.string.IPrintable
import com.jetbrains.rd.util.string.PrettyPrinter
import com.jetbrains.rd.util.string.print
import kotlin.reflect.KClass

/**
 * A project template of the New Project dialog.
 */
class RdProjectTemplate (
    val id: String,
    val name: String
) : IPrintable {
    //companion
    
    companion object : IMarshaller<RdProjectTemplate> {
        override val _type: KClass<RdProjectTemplate> = RdProjectTemplate::class
        override val id: RdId get() = RdId(428985597553517252L)
        
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): RdProjectTemplate  {
            val id = buffer.readString()
            val name = buffer.readString()
            return RdProjectTemplate(id, name)
        }
        
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: RdProjectTemplate)  {
            buffer.writeString(value.id)
            buffer.writeString(value.name)
        }
    }
    //equals trait
    override fun equals(other: Any?): Boolean  {
        if (this === other) return true
        if (other == null || other::class != this::class) return false
        
        other as RdProjectTemplate
        
        if (id != other.id) return false
        if (name != other.name) return false
        
        return true
    }
    //hash code trait
    override fun hashCode(): Int  {
        var __r = 0
        __r = __r*31 + id.hashCode()
        __r = __r*31 + name.hashCode()
        return __r
    }
    //pretty print
    override fun print(printer: PrettyPrinter)  {
        printer.println("RdProjectTemplate (")
        printer.indent {
            print("id = "); id.print(printer); println()
            print("name = "); name.print(printer); println()
        }
        printer.print(")")
    }
    override fun toString() = PrettyPrinter().singleLine().also { print(it) }.toString()
}
