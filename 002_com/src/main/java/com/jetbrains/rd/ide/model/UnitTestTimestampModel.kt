package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.util.string.PrettyPrinter
import com.jetbrains.rd.util.string.print
import kotlin.reflect.KClass

/**
 * The action started in a unit-test session; the all-zero id stands for the explorer.
 */
class UnitTestTimestampModel (
    val sessionId: java.util.UUID
) : ActionTimestampModel() {
    //companion
    
    companion object : IMarshaller<UnitTestTimestampModel> {
        override val _type: KClass<UnitTestTimestampModel> = UnitTestTimestampModel::class
        override val id: RdId get() = RdId(735130451854394496L)
        
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): UnitTestTimestampModel  {
            val sessionId = java.util.UUID(buffer.readLong(), buffer.readLong())
            return UnitTestTimestampModel(sessionId)
        }
        
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: UnitTestTimestampModel)  {
            buffer.writeLong(value.sessionId.mostSignificantBits); buffer.writeLong(value.sessionId.leastSignificantBits)
        }
    }
    //equals trait
    override fun equals(other: Any?): Boolean  {
        if (this === other) return true
        if (other == null || other::class != this::class) return false
        
        other as UnitTestTimestampModel
        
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
        printer.println("UnitTestTimestampModel (")
        printer.indent {
            print("sessionId = "); sessionId.print(printer); println()
        }
        printer.print(")")
    }
    override fun toString() = PrettyPrinter().singleLine().also { print(it) }.toString()
}
