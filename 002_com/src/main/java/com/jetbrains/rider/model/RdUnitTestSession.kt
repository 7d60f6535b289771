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
 * A unit-test session by its id.
 */
class RdUnitTestSession (
    val sessionId: java.util.UUID
) : IPrintable {
    //companion
    
    companion object : IMarshaller<RdUnitTestSession> {
        override val _type: KClass<RdUnitTestSession> = RdUnitTestSession::class
        override val id: RdId get() = RdId(1779558848028159092L)
        
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): RdUnitTestSession  {
            val sessionId = java.util.UUID(buffer.readLong(), buffer.readLong())
            return RdUnitTestSession(sessionId)
        }
        
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: RdUnitTestSession)  {
            buffer.writeLong(value.sessionId.mostSignificantBits); buffer.writeLong(value.sessionId.leastSignificantBits)
        }
    }
    //equals trait
    override fun equals(other: Any?): Boolean  {
        if (this === other) return true
        if (other == null || other::class != this::class) return false
        
        other as RdUnitTestSession
        
        if (sessionId != other.sessionId) return false
        
        return true
    }
    //hash code trait
    override fun hashCode(): Int  {
        var __r = 0
        __r = __r*31 + sessionId.hashCode()
        return __r
    }
    //pretty print
    override fun print(printer: PrettyPrinter)  {
        printer.println("RdUnitTestSession (")
        printer.indent {
            print("sessionId = "); sessionId.print(printer); println()
        }
        printer.print(")")
    }
    override fun toString() = PrettyPrinter().singleLine().also { print(it) }.toString()
}
