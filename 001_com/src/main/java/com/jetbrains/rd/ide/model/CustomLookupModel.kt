package com.jetbrains.rd.ide.model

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
 * A lookup list drawn by the other side, with its selected item.
 */
data class CustomLookupModel (
    val items: List<String>,
    val selectedIndex: Int
) : IPrintable {
    //companion
    
    companion object : IMarshaller<CustomLookupModel> {
        override val _type: KClass<CustomLookupModel> = CustomLookupModel::class
        override val id: RdId get() = RdId(-3905553138848186316L)
        
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): CustomLookupModel  {
            val items = buffer.readList { buffer.readString() }
            val selectedIndex = buffer.readInt()
            return CustomLookupModel(items, selectedIndex)
        }
        
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: CustomLookupModel)  {
            buffer.writeList(value.items) { v -> buffer.writeString(v) }
            buffer.writeInt(value.selectedIndex)
        }
    }
    //pretty print
    override fun print(printer: PrettyPrinter)  {
        printer.println("CustomLookupModel (")
        printer.indent {
            print("items = "); items.print(printer); println()
            print("selectedIndex = "); selectedIndex.print(printer); println()
        }
        printer.print(")")
    }
}
