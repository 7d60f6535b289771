/*
 * Wraps an optional TextControlId as an RdDataConstant and gives it a marshaller, value equality,
 * a hash and a printed form. The companion reads and writes the id through the context's
 * polymorphic serializers inside a nullable wrapper. A null id therefore round-trips as null, and
 * a present id keeps its concrete subtype. Equality, hashing and printing all depend on that one
 * field.
 */
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.framework.readNullable
import com.jetbrains.rd.framework.writeNullable
import com.jetbrains.rd.util.string.PrettyPrinter
import com.jetbrains.rd.util.string.print
import kotlin.reflect.KClass

class TextControlConstant (
    val id: com.jetbrains.rd.ide.model.TextControlId?
) : RdDataConstant()
{
    companion object : IMarshaller<TextControlConstant> {
        override val _type: KClass<TextControlConstant>
            get() = TextControlConstant::class
        override val id: RdId
            get() = RdId(-2837469034572315615L)
        
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): TextControlConstant  {
            // This must mirror write below, nullable marker first and then the polymorphic
            // payload; changing one side alone breaks decoding.
            val id =  buffer.readNullable { ctx.serializers.readPolymorphic(ctx, buffer, TextControlId) }
            return TextControlConstant(id)
        }
        
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: TextControlConstant) {
            buffer.writeNullable(value.id) { ctx.serializers.writePolymorphic(ctx, buffer, it) }
        }
    }
    //equals trait
    override fun equals(other: Any?): Boolean  {
        if (this === other) return true
        if (other == null || other::class != this::class) return false
        
        other as TextControlConstant
        
        if (id != other.id) return false
        
        return true
    }
    //hash code trait
    override fun hashCode(): Int  {
        var __r = 0
        // A null id adds 0, so two constants with null ids hash alike, as equals requires.
        __r = __r*31 + (if (id != null) id.hashCode() else 0)
        return __r
    }
    //pretty print
    override fun print(printer: PrettyPrinter)  {
        printer.println("TextControlConstant (")
        printer.indent {
            print("id = "); id.print(printer); println()
        }
        printer.print(")")
    }
    
    /**
     * The single-line printer makes toString give print's output without line breaks.
     */
    override fun toString() = PrettyPrinter().singleLine().apply { print(this) }.toString()
}
