package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.util.string.IPrintable
import com.jetbrains.rd.util.string.PrettyPrinter
import com.jetbrains.rd.util.string.print
import kotlin.reflect.KClass

/**
 * Position and selection of one caret when an action started.
 */
data class CaretTimestampModel (
    val offset: Int,
    val selectionStart: Int,
    val selectionEnd: Int
) : IPrintable {
    //companion
    
    companion object : IMarshaller<CaretTimestampModel> {
        override val _type: KClass<CaretTimestampModel> = CaretTimestampModel::class
        override val id: RdId get() = RdId(-6126983840024827212L)
        
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): CaretTimestampModel  {
            val offset = buffer.readInt()
            val selectionStart = buffer.readInt()
            val selectionEnd = buffer.readInt()
            return CaretTimestampModel(offset, selectionStart, selectionEnd)
        }
        
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: CaretTimestampModel)  {
            buffer.writeInt(value.offset)
            buffer.writeInt(value.selectionStart)
            buffer.writeInt(value.selectionEnd)
        }
    }
    //pretty print
    override fun print(printer: PrettyPrinter)  {
        printer.println("CaretTimestampModel (")
        printer.indent {
            print("offset = "); offset.print(printer); println()
            print("selectionStart = "); selectionStart.print(printer); println()
            print("selectionEnd = "); selectionEnd.print(printer); println()
        }
        printer.print(")")
    }
}
