package com.jetbrains.rider.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.framework.readList
import com.jetbrains.rd.framework.writeList
import com.jetbrains.rd.util.string.IPrintable
import com.jetbrains.rd.util.string.PrettyPrinter
import com.jetbrains.rd.util.string.print
import kotlin.reflect.KClass

/**
 * The items the backend added, in command order.
 */
class RdAddItemsResult (
    val items: List<RdAddedItem>
) : IPrintable {
    //companion
    
    companion object : IMarshaller<RdAddItemsResult> {
        override val _type: KClass<RdAddItemsResult> = RdAddItemsResult::class
        override val id: RdId get() = RdId(5812221046972914648L)
        
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): RdAddItemsResult  {
            val items = buffer.readList { RdAddedItem.read(ctx, buffer) }
            return RdAddItemsResult(items)
        }
        
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: RdAddItemsResult)  {
            buffer.writeList(value.items) { v -> RdAddedItem.write(ctx, buffer, v) }
        }
    }
    //equals trait
    override fun equals(other: Any?): Boolean  {
        if (this === other) return true
        if (other == null || other::class != this::class) return false
        
        other as RdAddItemsResult
        
        if (items != other.items) return false
        
        return true
    }
    //hash code trait
    override fun hashCode(): Int  {
        var __r = 0
        __r = __r*31 + items.hashCode()
        return __r
    }
    //pretty print
    override fun print(printer: PrettyPrinter)  {
        printer.println("RdAddItemsResult (")
        printer.indent {
            print("items = "); items.print(printer); println()
        }
        printer.print(")")
    }
    override fun toString() = PrettyPrinter().singleLine().also { print(it) }.toString()
}
