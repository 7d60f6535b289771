package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.IUnknownInstance
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.util.string.PrettyPrinter
import kotlin.reflect.KClass

/**
 * Holds an instance of a subtype of ActionTimestampModel unknown to this side, to write it back unchanged.
 */
class ActionTimestampModel_Unknown (
    override val unknownId: RdId,
    val unknownBytes: ByteArray
) : ActionTimestampModel(), IUnknownInstance {
    //companion
    
    companion object : IMarshaller<ActionTimestampModel_Unknown> {
        override val _type: KClass<ActionTimestampModel_Unknown> = ActionTimestampModel_Unknown::class
        override val id: RdId get() = RdId(6791055438281409958L)
        
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): ActionTimestampModel_Unknown  {
            throw NotImplementedError("Unknown instances should not be read via serializer")
        }
        
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: ActionTimestampModel_Unknown)  {
            buffer.writeByteArrayRaw(value.unknownBytes)
        }
    }
    //equals trait
    override fun equals(other: Any?): Boolean  {
        if (this === other) return true
        if (other == null || other::class != this::class) return false
        
        other as ActionTimestampModel_Unknown
        
        if (unknownId != other.unknownId) return false
        if (!unknownBytes.contentEquals(other.unknownBytes)) return false
        
        return true
    }
    //hash code trait
    override fun hashCode(): Int  {
        var __r = 0
        __r = __r*31 + unknownId.hashCode()
        __r = __r*31 + unknownBytes.contentHashCode()
        return __r
    }
    //pretty print
    override fun print(printer: PrettyPrinter)  {
        printer.println("ActionTimestampModel_Unknown (")
        printer.print(")")
    }
    override fun toString() = PrettyPrinter().singleLine().also { print(it) }.toString()
}
