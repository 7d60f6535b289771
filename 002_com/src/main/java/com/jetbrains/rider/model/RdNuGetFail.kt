package com.jetbrains.rider.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.util.string.PrettyPrinter
import com.jetbrains.rd.util.string.print
import kotlin.reflect.KClass

/**
 * A NuGet request that failed.
 */
class RdNuGetFail (
    val message: String
) : RdNuGetResponseWrapper() {
    //companion
    
    companion object : IMarshaller<RdNuGetFail> {
        override val _type: KClass<RdNuGetFail> = RdNuGetFail::class
        override val id: RdId get() = RdId(3882550243839129106L)
        
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): RdNuGetFail  {
            val message = buffer.readString()
            return RdNuGetFail(message)
        }
        
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: RdNuGetFail)  {
            buffer.writeString(value.message)
        }
    }
    //equals trait
    override fun equals(other: Any?): Boolean  {
        if (this === other) return true
        if (other == null || other::class != this::class) return false
        
        other as RdNuGetFail
        
        if (message != other.message) return false
        
        return true
    }
    //hash code trait
    override fun hashCode(): Int  {
        var __r = 0
        __r = __r*31 + message.hashCode()
        return __r
    }
    //pretty print
    override fun print(printer: PrettyPrinter)  {
        printer.println("RdNuGetFail (")
        printer.indent {
            print("message = "); message.print(printer); println()
        }
        printer.print(")")
    }
    override fun toString() = PrettyPrinter().singleLine().also { print(it) }.toString()
}
