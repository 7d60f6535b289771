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
 * The request failed.
 */
class RdFailureResponse (
    val message: String?
) : RdResponse() {
    //companion
    
    companion object : IMarshaller<RdFailureResponse> {
        override val _type: KClass<RdFailureResponse> = RdFailureResponse::class
        override val id: RdId get() = RdId(-5251821059506641850L)
        
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): RdFailureResponse  {
            val message = buffer.readNullable { buffer.readString() }
            return RdFailureResponse(message)
        }
        
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: RdFailureResponse)  {
            buffer.writeNullable(value.message) { buffer.writeString(it) }
        }
    }
    //equals trait
    override fun equals(other: Any?): Boolean  {
        if (this === other) return true
        if (other == null || other::class != this::class) return false
        
        other as RdFailureResponse
        
        if (message != other.message) return false
        
        return true
    }
    //hash code trait
    override fun hashCode(): Int  {
        var __r = 0
        __r = __r*31 + (if (message != null) message.hashCode() else 0)
        return __r
    }
    //pretty print
    override fun print(printer: PrettyPrinter)  {
        printer.println("RdFailureResponse (")
        printer.indent {
            print("message = "); message.print(printer); println()
        }
        printer.print(")")
    }
    override fun toString() = PrettyPrinter().singleLine().also { print(it) }.toString()
}
