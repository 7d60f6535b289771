package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.IUnknownInstance
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.framework.writeBool
import com.jetbrains.rd.framework.writeList
import com.jetbrains.rd.framework.writeNullable
import com.jetbrains.rd.util.string.PrettyPrinter
import com.jetbrains.rd.util.string.print
import kotlin.reflect.KClass

/**
 * Holds an instance of a subtype of ValuePropertiesModelBase unknown to this side, to write it back unchanged.
 */
class ValuePropertiesModelBase_Unknown (
    value: List<ValuePresentationPart>,
    type: String?,
    hasChildren: Boolean,
    override val unknownId: RdId,
    val unknownBytes: ByteArray
) : ValuePropertiesModelBase(value, type, hasChildren), IUnknownInstance {
    //companion
    
    companion object : IMarshaller<ValuePropertiesModelBase_Unknown> {
        override val _type: KClass<ValuePropertiesModelBase_Unknown> = ValuePropertiesModelBase_Unknown::class
        override val id: RdId get() = RdId(-5213256313647860762L)
        
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): ValuePropertiesModelBase_Unknown  {
            throw NotImplementedError("Unknown instances should not be read via serializer")
        }
        
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: ValuePropertiesModelBase_Unknown)  {
            buffer.writeList(value.value) { v -> ValuePresentationPart.write(ctx, buffer, v) }
            buffer.writeNullable(value.type) { buffer.writeString(it) }
            buffer.writeBool(value.hasChildren)
            buffer.writeByteArrayRaw(value.unknownBytes)
        }
    }
    //equals trait
    override fun equals(other: Any?): Boolean  {
        if (this === other) return true
        if (other == null || other::class != this::class) return false
        
        other as ValuePropertiesModelBase_Unknown
        
        if (value != other.value) return false
        if (type != other.type) return false
        if (hasChildren != other.hasChildren) return false
        if (unknownId != other.unknownId) return false
        if (!unknownBytes.contentEquals(other.unknownBytes)) return false
        
        return true
    }
    //hash code trait
    override fun hashCode(): Int  {
        var __r = 0
        __r = __r*31 + value.hashCode()
        __r = __r*31 + (if (type != null) type.hashCode() else 0)
        __r = __r*31 + hasChildren.hashCode()
        __r = __r*31 + unknownId.hashCode()
        __r = __r*31 + unknownBytes.contentHashCode()
        return __r
    }
    //pretty print
    override fun print(printer: PrettyPrinter)  {
        printer.println("ValuePropertiesModelBase_Unknown (")
        printer.indent {
            print("value = "); value.print(printer); println()
            print("type = "); type.print(printer); println()
            print("hasChildren = "); hasChildren.print(printer); println()
        }
        printer.print(")")
    }
    override fun toString() = PrettyPrinter().singleLine().also { print(it) }.toString()
}
