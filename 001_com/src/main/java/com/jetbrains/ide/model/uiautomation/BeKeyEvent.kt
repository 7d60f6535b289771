package com.jetbrains.ide.model.uiautomation

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.framework.readChar
import com.jetbrains.rd.framework.readEnum
import com.jetbrains.rd.framework.writeChar
import com.jetbrains.rd.framework.writeEnum
import com.jetbrains.rd.util.string.IPrintable
import com.jetbrains.rd.util.string.PrettyPrinter
import com.jetbrains.rd.util.string.print
import kotlin.reflect.KClass

/**
 * A key event of a frontend component.
 */
class BeKeyEvent (
    val type: BeKeyEventType,
    val keyCode: Int,
    val keyChar: Char,
    val keyLocation: Int,
    val modifiers: Int
) : IPrintable {
    //companion

    companion object : IMarshaller<BeKeyEvent> {
        override val _type: KClass<BeKeyEvent> = BeKeyEvent::class
        override val id: RdId get() = RdId(-6241196564159127603L)

        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): BeKeyEvent {
            val type = buffer.readEnum<BeKeyEventType>()
            val keyCode = buffer.readInt()
            val keyChar = buffer.readChar()
            val keyLocation = buffer.readInt()
            val modifiers = buffer.readInt()
            return BeKeyEvent(type, keyCode, keyChar, keyLocation, modifiers)
        }

        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: BeKeyEvent) {
            buffer.writeEnum(value.type)
            buffer.writeInt(value.keyCode)
            buffer.writeChar(value.keyChar)
            buffer.writeInt(value.keyLocation)
            buffer.writeInt(value.modifiers)
        }
    }
    //equals trait
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other::class != this::class) return false

        other as BeKeyEvent

        if (type != other.type) return false
        if (keyCode != other.keyCode) return false
        if (keyChar != other.keyChar) return false
        if (keyLocation != other.keyLocation) return false
        if (modifiers != other.modifiers) return false

        return true
    }
    //hash code trait
    override fun hashCode(): Int {
        var __r = 0
        __r = __r*31 + type.hashCode()
        __r = __r*31 + keyCode.hashCode()
        __r = __r*31 + keyChar.hashCode()
        __r = __r*31 + keyLocation.hashCode()
        __r = __r*31 + modifiers.hashCode()
        return __r
    }
    //pretty print
    override fun print(printer: PrettyPrinter) {
        printer.println("BeKeyEvent (")
        printer.indent {
            print("type = "); type.print(printer); println()
            print("keyCode = "); keyCode.print(printer); println()
            print("keyChar = "); keyChar.print(printer); println()
            print("keyLocation = "); keyLocation.print(printer); println()
            print("modifiers = "); modifiers.print(printer); println()
        }
        printer.print(")")
    }

    override fun toString() = PrettyPrinter().singleLine().also { print(it) }.toString()
}
