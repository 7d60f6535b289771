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
 * What the backend asks the details editor to show: the session it belongs to, a title and the
 * details text.
 */
data class OpenDetailsArgs (
    val sessionId: Int,
    val title: String,
    val details: String
) : IPrintable {
    //companion
    
    companion object : IMarshaller<OpenDetailsArgs> {
        override val _type: KClass<OpenDetailsArgs> = OpenDetailsArgs::class
        override val id: RdId get() = RdId(3905471637580339428)
        
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): OpenDetailsArgs  {
            val sessionId = buffer.readInt()
            val title = buffer.readString()
            val details = buffer.readString()
            return OpenDetailsArgs(sessionId, title, details)
        }
        
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: OpenDetailsArgs)  {
            buffer.writeInt(value.sessionId)
            buffer.writeString(value.title)
            buffer.writeString(value.details)
        }
        
    }
    //equals trait
    override fun equals(other: Any?): Boolean  {
        if (this === other) return true
        if (other == null || other::class != this::class) return false
        
        other as OpenDetailsArgs
        
        if (sessionId != other.sessionId) return false
        if (title != other.title) return false
        if (details != other.details) return false
        
        return true
    }
    //hash code trait
    override fun hashCode(): Int  {
        var __r = 0
        __r = __r*31 + sessionId.hashCode()
        __r = __r*31 + title.hashCode()
        __r = __r*31 + details.hashCode()
        return __r
    }
    //pretty print
    override fun print(printer: PrettyPrinter)  {
        printer.println("OpenDetailsArgs (")
        printer.indent {
            print("sessionId = "); sessionId.print(printer); println()
            print("title = "); title.print(printer); println()
            print("details = "); details.print(printer); println()
        }
        printer.print(")")
    }
}
