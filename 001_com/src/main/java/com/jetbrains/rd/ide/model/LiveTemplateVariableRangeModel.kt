/*
 * Holds a start offset and an end offset as an immutable value that crosses the rd protocol. The
 * companion marshaller writes the two ints in a fixed order and reads them back in that same
 * order, and print renders them as a bracketed block. Because it is a data class, it also gets
 * value-based equals, hashCode and copy.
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

data class LiveTemplateVariableRangeModel (
    val startOffset: Int,
    val endOffset: Int
) : IPrintable {
    //companion
    
    companion object : IMarshaller<LiveTemplateVariableRangeModel> {
        override val _type: KClass<LiveTemplateVariableRangeModel> = LiveTemplateVariableRangeModel::class
        override val id: RdId get() = RdId(93693213786642593)
        
        /**
         * Reads startOffset first and endOffset second, mirroring write, so swapping either side
         * would silently exchange the offsets. Any pair is accepted as it is, so (10, 4)
         * round-trips unchanged.
         */
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): LiveTemplateVariableRangeModel  {
            val startOffset = buffer.readInt()
            val endOffset = buffer.readInt()
            return LiveTemplateVariableRangeModel(startOffset, endOffset)
        }
        
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: LiveTemplateVariableRangeModel)  {
            buffer.writeInt(value.startOffset)
            buffer.writeInt(value.endOffset)
        }
        
        
    }
    //pretty print
    override fun print(printer: PrettyPrinter)  {
        // For (3, 7) this prints the header line, then indented lines for startOffset = 3 and
        // endOffset = 7, then the closing parenthesis.
        printer.println("LiveTemplateVariableRangeModel (")
        printer.indent {
            print("startOffset = "); startOffset.print(printer); println()
            print("endOffset = "); endOffset.print(printer); println()
        }
        printer.print(")")
    }
}
