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
 * Asks for count children from startIndex on, with their properties.
 */
data class ComputeChildrenWithPropertiesArg (
    val startIndex: Int,
    val count: Int
) : IPrintable {
    //companion
    
    companion object : IMarshaller<ComputeChildrenWithPropertiesArg> {
        override val _type: KClass<ComputeChildrenWithPropertiesArg> = ComputeChildrenWithPropertiesArg::class
        override val id: RdId get() = RdId(-8108501515528863054L)
        
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): ComputeChildrenWithPropertiesArg  {
            val startIndex = buffer.readInt()
            val count = buffer.readInt()
            return ComputeChildrenWithPropertiesArg(startIndex, count)
        }
        
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: ComputeChildrenWithPropertiesArg)  {
            buffer.writeInt(value.startIndex)
            buffer.writeInt(value.count)
        }
    }
    //pretty print
    override fun print(printer: PrettyPrinter)  {
        printer.println("ComputeChildrenWithPropertiesArg (")
        printer.indent {
            print("startIndex = "); startIndex.print(printer); println()
            print("count = "); count.print(printer); println()
        }
        printer.print(")")
    }
}
