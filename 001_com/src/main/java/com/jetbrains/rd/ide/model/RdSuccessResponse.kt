package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.util.string.PrettyPrinter
import kotlin.reflect.KClass

/**
 * The request was applied.
 */
class RdSuccessResponse : RdResponse() {
    //companion
    
    companion object : IMarshaller<RdSuccessResponse> {
        override val _type: KClass<RdSuccessResponse> = RdSuccessResponse::class
        override val id: RdId get() = RdId(-1562430157062719525L)
        
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): RdSuccessResponse  {
            return RdSuccessResponse()
        }
        
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: RdSuccessResponse)  {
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
        printer.println("RdSuccessResponse (")
        printer.print(")")
    }
    override fun toString() = PrettyPrinter().singleLine().also { print(it) }.toString()
}
