package com.jetbrains.rd.ide.model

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
 * Quick documentation the backend found at a place.
 */
class LightweightQuickDocSession (
    val presentableText: String,
    val descriptionHtml: String?
) : IPrintable {
    //companion
    
    companion object : IMarshaller<LightweightQuickDocSession> {
        override val _type: KClass<LightweightQuickDocSession> = LightweightQuickDocSession::class
        override val id: RdId get() = RdId(6527434183689823950L)
        
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): LightweightQuickDocSession  {
            val presentableText = buffer.readString()
            val descriptionHtml = buffer.readNullable { buffer.readString() }
            return LightweightQuickDocSession(presentableText, descriptionHtml)
        }
        
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: LightweightQuickDocSession)  {
            buffer.writeString(value.presentableText)
            buffer.writeNullable(value.descriptionHtml) { buffer.writeString(it) }
        }
    }
    //equals trait
    override fun equals(other: Any?): Boolean  {
        if (this === other) return true
        if (other == null || other::class != this::class) return false
        
        other as LightweightQuickDocSession
        
        if (presentableText != other.presentableText) return false
        if (descriptionHtml != other.descriptionHtml) return false
        
        return true
    }
    //hash code trait
    override fun hashCode(): Int  {
        var __r = 0
        __r = __r*31 + presentableText.hashCode()
        __r = __r*31 + (if (descriptionHtml != null) descriptionHtml.hashCode() else 0)
        return __r
    }
    //pretty print
    override fun print(printer: PrettyPrinter)  {
        printer.println("LightweightQuickDocSession (")
        printer.indent {
            print("presentableText = "); presentableText.print(printer); println()
            print("descriptionHtml = "); descriptionHtml.print(printer); println()
        }
        printer.print(")")
    }
    override fun toString() = PrettyPrinter().singleLine().also { print(it) }.toString()
}
