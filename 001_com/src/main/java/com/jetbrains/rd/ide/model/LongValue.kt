/*
 * Wraps one Long as a PredefinedValue that can be sent over the rd protocol. The companion
 * marshaller writes and reads exactly one long, and equals and hashCode make two instances equal
 * when their values match. toString reuses print through a single-line printer, so debug output
 * shows the same fields as the multi-line form.
 */
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.util.string.PrettyPrinter
import com.jetbrains.rd.util.string.print
import kotlin.reflect.KClass

class LongValue (
    val value: Long
) : PredefinedValue()  {
    //companion
    
    companion object : IMarshaller<LongValue> {
        override val _type: KClass<LongValue> = LongValue::class
        override val id: RdId get() = RdId(570327096692098)
        
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): LongValue  {
            val value = buffer.readLong()
            return LongValue(value)
        }
        
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: LongValue)  {
            buffer.writeLong(value.value)
        }
        
        
    }
    //equals trait
    override fun equals(other: Any?): Boolean  {
        if (this === other) return true
        // A null other yields null here, which never matches, so null and any instance of a
        // different class, subclasses included, compare unequal.
        if (other?.javaClass != javaClass) return false
        
        other as LongValue
        
        if (value != other.value) return false
        
        return true
    }
    //hash code trait
    override fun hashCode(): Int  {
        var __r = 0
        // Since it starts from zero, the result equals value.hashCode(), so 5L gives 5.
        __r = __r*31 + value.hashCode()
        return __r
    }
    //pretty print
    override fun print(printer: PrettyPrinter)  {
        printer.println("LongValue (")
        printer.indent {
            print("value = "); value.print(printer); println()
        }
        printer.print(")")
    }
    override fun toString(): String  {
        val printer = PrettyPrinter().singleLine()
        print(printer)
        return printer.toString()
    }
}
