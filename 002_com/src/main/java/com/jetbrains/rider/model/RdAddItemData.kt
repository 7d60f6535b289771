package com.jetbrains.rider.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.framework.readBool
import com.jetbrains.rd.framework.readNullable
import com.jetbrains.rd.framework.writeBool
import com.jetbrains.rd.framework.writeNullable
import com.jetbrains.rd.util.string.IPrintable
import com.jetbrains.rd.util.string.PrettyPrinter
import com.jetbrains.rd.util.string.print
import kotlin.reflect.KClass

/**
 * A file to add to a project item, optionally placed next to another item.
 */
class RdAddItemData (
    val path: String,
    val parentId: Int,
    val relativeToId: Int?,
    val before: Boolean
) : IPrintable {
    //companion
    
    companion object : IMarshaller<RdAddItemData> {
        override val _type: KClass<RdAddItemData> = RdAddItemData::class
        override val id: RdId get() = RdId(5672711851251311344L)
        
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): RdAddItemData  {
            val path = buffer.readString()
            val parentId = buffer.readInt()
            val relativeToId = buffer.readNullable { buffer.readInt() }
            val before = buffer.readBool()
            return RdAddItemData(path, parentId, relativeToId, before)
        }
        
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: RdAddItemData)  {
            buffer.writeString(value.path)
            buffer.writeInt(value.parentId)
            buffer.writeNullable(value.relativeToId) { buffer.writeInt(it) }
            buffer.writeBool(value.before)
        }
    }
    //equals trait
    override fun equals(other: Any?): Boolean  {
        if (this === other) return true
        if (other == null || other::class != this::class) return false
        
        other as RdAddItemData
        
        if (path != other.path) return false
        if (parentId != other.parentId) return false
        if (relativeToId != other.relativeToId) return false
        if (before != other.before) return false
        
        return true
    }
    //hash code trait
    override fun hashCode(): Int  {
        var __r = 0
        __r = __r*31 + path.hashCode()
        __r = __r*31 + parentId.hashCode()
        __r = __r*31 + (if (relativeToId != null) relativeToId.hashCode() else 0)
        __r = __r*31 + before.hashCode()
        return __r
    }
    //pretty print
    override fun print(printer: PrettyPrinter)  {
        printer.println("RdAddItemData (")
        printer.indent {
            print("path = "); path.print(printer); println()
            print("parentId = "); parentId.print(printer); println()
            print("relativeToId = "); relativeToId.print(printer); println()
            print("before = "); before.print(printer); println()
        }
        printer.print(")")
    }
    override fun toString() = PrettyPrinter().singleLine().also { print(it) }.toString()
}
