package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.util.string.PrettyPrinter
import kotlin.reflect.KClass

/**
 * The request is to be sent again.
 */
class RdRetryResponse : RdResponse() {
    //companion
    
    companion object : IMarshaller<RdRetryResponse> {
        override val _type: KClass<RdRetryResponse> = RdRetryResponse::class
        override val id: RdId get() = RdId(-2756493555668120114L)
        
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): RdRetryResponse  {
            return RdRetryResponse()
        }
        
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: RdRetryResponse)  {
        }
    }
    //equals trait
    override fun equals(other: Any?): Boolean  {
        if (this === other) return true
        if (other == null || other::class != this::class) return false
        
        
        return true
    }
    //hash code trait
    override fun hashCode(): Int  {
        var __r = 0
        return __r
    }
    //pretty print
    override fun print(printer: PrettyPrinter)  {
        printer.println("RdRetryResponse (")
        printer.print(")")
    }
    override fun toString() = PrettyPrinter().singleLine().also { print(it) }.toString()
}
