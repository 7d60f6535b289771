/*
 * An InlayMouseEvent subtype that records which DebugClickArea was clicked, together with the
 * event id inherited from the base. The marshaller writes the id as a long and then the area as an
 * enum. read takes them in the same order, then passes the area first to the constructor. Equality
 * and hash code combine both fields, and toString renders the pretty-print output on one line.
 */
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.framework.readEnum
import com.jetbrains.rd.framework.writeEnum
import com.jetbrains.rd.util.string.PrettyPrinter
import com.jetbrains.rd.util.string.print
import kotlin.reflect.KClass

class DebugMouseClickedEventModel (
    val clickArea: DebugClickArea,
    id: Long
) : InlayMouseEvent (
    id
) {
    //companion
    
    companion object : IMarshaller<DebugMouseClickedEventModel> {
        override val _type: KClass<DebugMouseClickedEventModel> = DebugMouseClickedEventModel::class
        override val id: RdId get() = RdId(665024452143937585)
        
        @Suppress("UNCHECKED_CAST")
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): DebugMouseClickedEventModel  {
            // The id is read before the area to mirror write, even though the constructor takes
            // the area first.
            val id = buffer.readLong()
            val clickArea = buffer.readEnum<DebugClickArea>()
            return DebugMouseClickedEventModel(clickArea, id)
        }
        
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: DebugMouseClickedEventModel)  {
            buffer.writeLong( value.id)
            buffer.writeEnum(value.clickArea)
        }
        
        
    }
    //equals trait
    override fun equals(other: Any?): Boolean  {
        if (this === other) return true
        // Comparing exact classes means an instance of another InlayMouseEvent type with the same
        // id is never equal to this one.
        if (other == null || other::class != this::class) return false
        
        other as DebugMouseClickedEventModel
        
        if (clickArea != other.clickArea) return false
        if (id != other.id) return false
        
        return true
    }
    //hash code trait
    override fun hashCode(): Int  {
        var __r = 0
        // Combines both fields: with a clickArea hash of h and an id hash of k, the result is h*31
        // + k.
        __r = __r*31 + clickArea.hashCode()
        __r = __r*31 + id.hashCode()
        return __r
    }
    //pretty print
    override fun print(printer: PrettyPrinter) {
        printer.println("DebugMouseClickedEventModel (")
        printer.indent {
            print("clickArea = "); clickArea.print(printer); println()
            print("id = "); id.print(printer); println()
        }
        printer.print(")")
    }
    override fun toString(): String  {
        // singleLine makes the multi-line layout from print come out as one line.
        val printer = PrettyPrinter().singleLine()
        print(printer)
        return printer.toString()
    }
}
