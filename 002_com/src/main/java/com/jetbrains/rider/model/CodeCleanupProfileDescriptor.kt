package com.jetbrains.rider.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.framework.readEnum
import com.jetbrains.rd.framework.writeEnum
import com.jetbrains.rd.util.string.IPrintable
import com.jetbrains.rd.util.string.PrettyPrinter
import com.jetbrains.rd.util.string.print
import kotlin.reflect.KClass

/**
 * A code cleanup profile.
 */
class CodeCleanupProfileDescriptor (
    val id: String,
    val name: String,
    val defaultProfileType: DefaultProfileType
) : IPrintable {
    //companion
    
    companion object : IMarshaller<CodeCleanupProfileDescriptor> {
        override val _type: KClass<CodeCleanupProfileDescriptor> = CodeCleanupProfileDescriptor::class
        override val id: RdId get() = RdId(2708431404642594333L)
        
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): CodeCleanupProfileDescriptor  {
            val id = buffer.readString()
            val name = buffer.readString()
            val defaultProfileType = buffer.readEnum<DefaultProfileType>()
            return CodeCleanupProfileDescriptor(id, name, defaultProfileType)
        }
        
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: CodeCleanupProfileDescriptor)  {
            buffer.writeString(value.id)
            buffer.writeString(value.name)
            buffer.writeEnum(value.defaultProfileType)
        }
    }
    //equals trait
    override fun equals(other: Any?): Boolean  {
        if (this === other) return true
        if (other == null || other::class != this::class) return false
        
        other as CodeCleanupProfileDescriptor
        
        if (id != other.id) return false
        if (name != other.name) return false
        if (defaultProfileType != other.defaultProfileType) return false
        
        return true
    }
    //hash code trait
    override fun hashCode(): Int  {
        var __r = 0
        __r = __r*31 + id.hashCode()
        __r = __r*31 + name.hashCode()
        __r = __r*31 + defaultProfileType.hashCode()
        return __r
    }
    //pretty print
    override fun print(printer: PrettyPrinter)  {
        printer.println("CodeCleanupProfileDescriptor (")
        printer.indent {
            print("id = "); id.print(printer); println()
            print("name = "); name.print(printer); println()
            print("defaultProfileType = "); defaultProfileType.print(printer); println()
        }
        printer.print(")")
    }
    override fun toString() = PrettyPrinter().singleLine().also { print(it) }.toString()
}
