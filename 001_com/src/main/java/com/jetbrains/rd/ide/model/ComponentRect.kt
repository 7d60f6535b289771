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
 * Bounds of a UI component, in pixels.
 */
data class ComponentRect (
    val x: Int,
    val y: Int,
    val width: Int,
    val height: Int
) : IPrintable {
    //companion
    
    companion object : IMarshaller<ComponentRect> {
        override val _type: KClass<ComponentRect> = ComponentRect::class
        override val id: RdId get() = RdId(1081643761768903591L)
        
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): ComponentRect  {
            val x = buffer.readInt()
            val y = buffer.readInt()
            val width = buffer.readInt()
            val height = buffer.readInt()
            return ComponentRect(x, y, width, height)
        }
        
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: ComponentRect)  {
            buffer.writeInt(value.x)
            buffer.writeInt(value.y)
            buffer.writeInt(value.width)
            buffer.writeInt(value.height)
        }
    }
    //pretty print
    override fun print(printer: PrettyPrinter)  {
        printer.println("ComponentRect (")
        printer.indent {
            print("x = "); x.print(printer); println()
            print("y = "); y.print(printer); println()
            print("width = "); width.print(printer); println()
            print("height = "); height.print(printer); println()
        }
        printer.print(")")
    }
}
