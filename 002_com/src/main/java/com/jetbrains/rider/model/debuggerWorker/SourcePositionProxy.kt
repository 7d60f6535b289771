package com.jetbrains.rider.model.debuggerWorker

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.framework.readNullable
import com.jetbrains.rd.framework.writeNullable
import com.jetbrains.rd.util.string.IPrintable
import com.jetbrains.rd.util.string.PrettyPrinter
import com.jetbrains.rd.util.string.print
import kotlin.reflect.KClass

/**
 * Where a frame is in source.
 */
class SourcePositionProxy (
    val filename: String?,
    val line: Int
) : IPrintable {
    //companion
    
    companion object : IMarshaller<SourcePositionProxy> {
        override val _type: KClass<SourcePositionProxy> = SourcePositionProxy::class
        override val id: RdId get() = RdId(5198810482184738744L)
        
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): SourcePositionProxy  {
            val filename = buffer.readNullable { buffer.readString() }
            val line = buffer.readInt()
            return SourcePositionProxy(filename, line)
        }
        
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: SourcePositionProxy)  {
            buffer.writeNullable(value.filename) { buffer.writeString(it) }
            buffer.writeInt(value.line)
        }
    }
    //equals trait
    override fun equals(other: Any?): Boolean  {
        if (this === other) return true
        if (other == null || other::class != this::class) return false
        
        other as SourcePositionProxy
        
        if (filename != other.filename) return false
        if (line != other.line) return false
        
        return true
    }
    //hash code trait
    override fun hashCode(): Int  {
        var __r = 0
        __r = __r*31 + (if (filename != null) filename.hashCode() else 0)
        __r = __r*31 + line.hashCode()
        return __r
    }
    //pretty print
    override fun print(printer: PrettyPrinter)  {
        printer.println("SourcePositionProxy (")
        printer.indent {
            print("filename = "); filename.print(printer); println()
            print("line = "); line.print(printer); println()
        }
        printer.print(")")
    }
    override fun toString() = PrettyPrinter().singleLine().also { print(it) }.toString()
}
