/*
 * Carries a text dump of an editor together with the control id and document version it belongs
 * to, and moves it over the rd protocol through the companion marshaller. The companion's read and
 * write handle the fields in one fixed order: id, then version, then the string. The id and the
 * version go through the polymorphic serializers, which lets subtypes of TextControlId and
 * AbstractDocumentVersion be carried. Equality and hashing take all three fields into account, and
 * print writes an indented, multi-line form.
 */
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.util.string.IPrintable
import com.jetbrains.rd.util.string.PrettyPrinter
import com.jetbrains.rd.util.string.print
import kotlin.reflect.KClass

data class EditorDump (
    val id: TextControlId,
    val documentVersion: AbstractDocumentVersion,
    val dump: String
) : IPrintable {
    //companion
    
    companion object : IMarshaller<EditorDump> {
        override val _type: KClass<EditorDump> = EditorDump::class
        /**
         * A fresh RdId is built from the same constant on each access, so every instance compares
         * equal.
         */
        override val id: RdId get() = RdId(17485555545633140L)
        
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): EditorDump {
            // The order here has to match write exactly. Reading the version before the id would
            // misinterpret the buffer.
            val id = ctx.serializers.readPolymorphic<TextControlId>(ctx, buffer, TextControlId)
            val documentVersion = ctx.serializers.readPolymorphic<AbstractDocumentVersion>(ctx, buffer, AbstractDocumentVersion)
            val dump = buffer.readString()
            return EditorDump(id, documentVersion, dump)
        }
        
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: EditorDump)  {
            ctx.serializers.writePolymorphic(ctx, buffer, value.id)
            ctx.serializers.writePolymorphic(ctx, buffer, value.documentVersion)
            buffer.writeString(value.dump)
        }
        
        
    }
    //equals trivial
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class comparison is used instead of an is-check, so an object of any other class
        // is never equal.
        if (other == null || other::class != this::class) return false
        
        other as EditorDump
        
        if (id != other.id) return false
        if (documentVersion != other.documentVersion) return false
        if (dump != other.dump) return false
        
        return true
    }
    //hash code trivial
    override fun hashCode(): Int  {
        // Fields are folded in declaration order, giving (id*31 + version)*31 + dump. Swapping
        // lines changes the result, but equal objects still hash equally.
        var __r = 0
        __r = __r*31 + id.hashCode()
        __r = __r*31 + documentVersion.hashCode()
        __r = __r*31 + dump.hashCode()
        return __r
    }
    //pretty print
    override fun print(printer: PrettyPrinter) {
        printer.println("EditorDump (")
        printer.indent {
            print("id = "); id.print(printer); println()
            print("documentVersion = "); documentVersion.print(printer); println()
            print("dump = "); dump.print(printer); println()
        }
        printer.print(")")
    }
}
