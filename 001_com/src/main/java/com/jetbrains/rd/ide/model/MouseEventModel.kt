package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.IAbstractDeclaration
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.framework.readNullable
import com.jetbrains.rd.framework.writeNullable
import com.jetbrains.rd.util.string.IPrintable
import com.jetbrains.rd.util.string.PrettyPrinter
import com.jetbrains.rd.util.string.print
import kotlin.reflect.KClass

/**
 * A mouse event as the UI saw it: its AWT id, extended modifiers, position, clicks and button, the
 * bounds of its component and the component's id (null when the event had no component). Subtypes
 * may carry more.
 */
open class MouseEventModel (
    val id: Int,
    val modifiersEx: Int,
    val x: Int,
    val y: Int,
    val clickCount: Int,
    val button: Int,
    val componentRect: ComponentRect,
    val componentId: String?
) : IPrintable {
    //companion
    
    companion object : IMarshaller<MouseEventModel>, IAbstractDeclaration<MouseEventModel> {
        override val _type: KClass<MouseEventModel> = MouseEventModel::class
        override val id: RdId get() = RdId(-3180930611232930366L)
        
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): MouseEventModel  {
            val id = buffer.readInt()
            val modifiersEx = buffer.readInt()
            val x = buffer.readInt()
            val y = buffer.readInt()
            val clickCount = buffer.readInt()
            val button = buffer.readInt()
            val componentRect = ComponentRect.read(ctx, buffer)
            val componentId = buffer.readNullable { buffer.readString() }
            return MouseEventModel(id, modifiersEx, x, y, clickCount, button, componentRect, componentId)
        }
        
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: MouseEventModel)  {
            buffer.writeInt(value.id)
            buffer.writeInt(value.modifiersEx)
            buffer.writeInt(value.x)
            buffer.writeInt(value.y)
            buffer.writeInt(value.clickCount)
            buffer.writeInt(value.button)
            ComponentRect.write(ctx, buffer, value.componentRect)
            buffer.writeNullable(value.componentId) { buffer.writeString(it) }
        }
        
        /**
         * A subtype this side does not know: the fields of this type, then the rest as raw bytes.
         */
        override fun readUnknownInstance(ctx: SerializationCtx, buffer: AbstractBuffer, unknownId: RdId, size: Int): MouseEventModel  {
            val objectStartPosition = buffer.position
            val known = read(ctx, buffer)
            val unknownBytes = ByteArray(objectStartPosition + size - buffer.position)
            buffer.readByteArrayRaw(unknownBytes)
            return MouseEventModel_Unknown(known.id, known.modifiersEx, known.x, known.y, known.clickCount, known.button,
                                           known.componentRect, known.componentId, unknownId, unknownBytes)
        }
    }
    //equals trait
    override fun equals(other: Any?): Boolean  {
        if (this === other) return true
        if (other == null || other::class != this::class) return false
        
        other as MouseEventModel
        
        if (id != other.id) return false
        if (modifiersEx != other.modifiersEx) return false
        if (x != other.x) return false
        if (y != other.y) return false
        if (clickCount != other.clickCount) return false
        if (button != other.button) return false
        if (componentRect != other.componentRect) return false
        if (componentId != other.componentId) return false
        
        return true
    }
    //hash code trait
    override fun hashCode(): Int  {
        var __r = 0
        __r = __r*31 + id.hashCode()
        __r = __r*31 + modifiersEx.hashCode()
        __r = __r*31 + x.hashCode()
        __r = __r*31 + y.hashCode()
        __r = __r*31 + clickCount.hashCode()
        __r = __r*31 + button.hashCode()
        __r = __r*31 + componentRect.hashCode()
        __r = __r*31 + (if (componentId != null) componentId.hashCode() else 0)
        return __r
    }
    //pretty print
    override fun print(printer: PrettyPrinter)  {
        printer.println("${javaClass.simpleName} (")
        printer.indent {
            print("id = "); id.print(printer); println()
            print("modifiersEx = "); modifiersEx.print(printer); println()
            print("x = "); x.print(printer); println()
            print("y = "); y.print(printer); println()
            print("clickCount = "); clickCount.print(printer); println()
            print("button = "); button.print(printer); println()
            print("componentRect = "); componentRect.print(printer); println()
            print("componentId = "); componentId.print(printer); println()
        }
        printer.print(")")
    }
    override fun toString() = PrettyPrinter().singleLine().also { print(it) }.toString()
}
