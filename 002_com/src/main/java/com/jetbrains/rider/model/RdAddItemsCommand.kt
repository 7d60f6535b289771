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
 * Files to add to the project model.
 */
class RdAddItemsCommand (
    val items: List<RdAddItemData>
) : IPrintable {
    //companion
    
    companion object : IMarshaller<RdAddItemsCommand> {
        override val _type: KClass<RdAddItemsCommand> = RdAddItemsCommand::class
        override val id: RdId get() = RdId(179672158735890982L)
        
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): RdAddItemsCommand  {
            val items = buffer.readList { RdAddItemData.read(ctx, buffer) }
            return RdAddItemsCommand(items)
        }
        
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: RdAddItemsCommand)  {
            buffer.writeList(value.items) { v -> RdAddItemData.write(ctx, buffer, v) }
        }
    }
    //equals trait
    override fun equals(other: Any?): Boolean  {
        if (this === other) return true
        if (other == null || other::class != this::class) return false
        
        other as RdAddItemsCommand
        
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
        printer.println("RdAddItemsCommand (")
        printer.indent {
            print("items = "); items.print(printer); println()
        }
        printer.print(")")
    }
    override fun toString() = PrettyPrinter().singleLine().also { print(it) }.toString()
}
