/*
 * Holds an optional TextControlId as a printable data value with the same wire layout as
 * TextControlConstant: a nullable marker, then a polymorphically written id when present. The
 * companion reads and writes it under its own RdId. Equals and hashCode are written out by hand,
 * which replaces the data class versions, and they use only this field. Print gives a labelled,
 * indented form.
 */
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

data class TextControlEntry (
    val textControlId: com.jetbrains.rd.ide.model.TextControlId?
) : IPrintable
{
    companion object : IMarshaller<TextControlEntry> {
        override val _type: KClass<TextControlEntry>
            get() = TextControlEntry::class
        override val id: RdId
            get() = RdId(-1118999161161875179L)
        
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): TextControlEntry  {
            // The order of steps matches write: the null marker, then readPolymorphic picks the
            // concrete TextControlId subtype recorded by writePolymorphic.
            val textControlId =  buffer.readNullable { ctx.serializers.readPolymorphic(ctx, buffer, TextControlId) }
            return TextControlEntry(textControlId)
        }
        
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: TextControlEntry) {
            buffer.writeNullable(value.textControlId) { ctx.serializers.writePolymorphic(ctx, buffer, it) }
        }
    }
    //equals trait
    override fun equals(other: Any?): Boolean  {
        if (this === other) return true
        if (other == null || other::class != this::class) return false
        
        other as TextControlEntry
        
        if (textControlId != other.textControlId) return false
        
        return true
    }
    //hash code trait
    override fun hashCode(): Int  {
        var __r = 0
        // Starting from 0, a null field gives 0 and a present one gives 0*31 plus its hash, which
        // is simply the id's own hash.
        __r = __r*31 + (if (textControlId != null) textControlId.hashCode() else 0)
        return __r
    }
    //pretty print
    override fun print(printer: PrettyPrinter)  {
        printer.println("TextControlEntry (")
        printer.indent {
            // The id is printed through a nullable-receiver extension, so a null id needs no
            // separate branch here.
            print("textControlId = "); textControlId.print(printer); println()
        }
        printer.print(")")
    }
}
