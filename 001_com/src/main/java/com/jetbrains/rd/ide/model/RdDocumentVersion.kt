package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.util.string.PrettyPrinter
import com.jetbrains.rd.util.string.print
import kotlin.reflect.KClass

/**
 * Version counted by edits, with a hash chained over the edits made so far.
 */
class RdDocumentVersion (
    val value: Int,
    val hash: Long
) : AbstractDocumentVersion() {
    //companion
    
    companion object : IMarshaller<RdDocumentVersion> {
        override val _type: KClass<RdDocumentVersion> = RdDocumentVersion::class
        override val id: RdId get() = RdId(-4270887595221285247L)
        
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): RdDocumentVersion  {
            val value = buffer.readInt()
            val hash = buffer.readLong()
            return RdDocumentVersion(value, hash)
        }
        
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: RdDocumentVersion)  {
            buffer.writeInt(value.value)
            buffer.writeLong(value.hash)
        }
    }
    //equals trait
    override fun equals(other: Any?): Boolean  {
        if (this === other) return true
        if (other == null || other::class != this::class) return false
        
        other as RdDocumentVersion
        
        if (value != other.value) return false
        if (hash != other.hash) return false
        
        return true
    }
    //hash code trait
    override fun hashCode(): Int  {
        var __r = 0
        __r = __r*31 + value.hashCode()
        __r = __r*31 + hash.hashCode()
        return __r
    }
    //pretty print
    override fun print(printer: PrettyPrinter)  {
        printer.println("RdDocumentVersion (")
        printer.indent {
            print("value = "); value.print(printer); println()
            print("hash = "); hash.print(printer); println()
        }
        printer.print(")")
    }
    override fun toString() = PrettyPrinter().singleLine().also { print(it) }.toString()
}
