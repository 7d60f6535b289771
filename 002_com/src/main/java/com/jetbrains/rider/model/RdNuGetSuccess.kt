package com.jetbrains.rider.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.util.string.PrettyPrinter
import com.jetbrains.rd.util.string.print
import kotlin.reflect.KClass

/**
 * A NuGet request that succeeded; the response is written with its type.
 */
class RdNuGetSuccess<T : Any> (
    val response: T
) : RdNuGetResponseWrapper() {
    //companion
    
    companion object : IMarshaller<RdNuGetSuccess<*>> {
        override val _type: KClass<RdNuGetSuccess<*>> = RdNuGetSuccess::class
        override val id: RdId get() = RdId(6148347384109278610L)
        
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): RdNuGetSuccess<*>  {
            val response = ctx.serializers.readPolymorphic<Any>(ctx, buffer)
            return RdNuGetSuccess(response)
        }
        
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: RdNuGetSuccess<*>)  {
            ctx.serializers.writePolymorphic(ctx, buffer, value.response)
        }
    }
    //equals trait
    override fun equals(other: Any?): Boolean  {
        if (this === other) return true
        if (other == null || other::class != this::class) return false
        
        other as RdNuGetSuccess<*>
        
        if (response != other.response) return false
        
        return true
    }
    //hash code trait
    override fun hashCode(): Int  {
        var __r = 0
        __r = __r*31 + response.hashCode()
        return __r
    }
    //pretty print
    override fun print(printer: PrettyPrinter)  {
        printer.println("RdNuGetSuccess (")
        printer.indent {
            print("response = "); response.print(printer); println()
        }
        printer.print(")")
    }
    override fun toString() = PrettyPrinter().singleLine().also { print(it) }.toString()
}
