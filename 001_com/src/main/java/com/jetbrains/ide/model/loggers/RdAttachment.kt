package com.jetbrains.ide.model.loggers

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.util.string.IPrintable
import com.jetbrains.rd.util.string.PrettyPrinter
import com.jetbrains.rd.util.string.print
import kotlin.reflect.KClass

/**
 * A file attached to an error report: its path, the text shown for it, and its bytes.
 */
class RdAttachment (
    val path: String,
    val displayText: String,
    val bytes: ByteArray
) : IPrintable {
    //companion
    
    companion object : IMarshaller<RdAttachment> {
        override val _type: KClass<RdAttachment> = RdAttachment::class
        override val id: RdId get() = RdId(965380964967882209)
        
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): RdAttachment  {
            val path = buffer.readString()
            val displayText = buffer.readString()
            val bytes = buffer.readByteArray()
            return RdAttachment(path, displayText, bytes)
        }
        
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: RdAttachment)  {
            buffer.writeString(value.path)
            buffer.writeString(value.displayText)
            buffer.writeByteArray(value.bytes)
        }
        
    }
    //equals trait
    override fun equals(other: Any?): Boolean  {
        if (this === other) return true
        if (other == null || other::class != this::class) return false
        
        other as RdAttachment
        
        if (path != other.path) return false
        if (displayText != other.displayText) return false
        if (!(bytes contentEquals other.bytes)) return false
        
        return true
    }
    //hash code trait
    override fun hashCode(): Int  {
        var __r = 0
        __r = __r*31 + path.hashCode()
        __r = __r*31 + displayText.hashCode()
        __r = __r*31 + bytes.contentHashCode()
        return __r
    }
    //pretty print
    override fun print(printer: PrettyPrinter)  {
        printer.println("RdAttachment (")
        printer.indent {
            print("path = "); path.print(printer); println()
            print("displayText = "); displayText.print(printer); println()
            print("bytes = "); bytes.toList().print(printer); println()
        }
        printer.print(")")
    }
}
