package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.util.string.PrettyPrinter
import com.jetbrains.rd.util.string.print
import kotlin.reflect.KClass

/**
 * A colour given by its red, green, blue and alpha parts, each 0..255.
 */
class RdColor (
    val red: Int,
    val green: Int,
    val blue: Int,
    val alpha: Int
) : AbstractColor() {
    //companion

    companion object : IMarshaller<RdColor> {
        override val _type: KClass<RdColor> = RdColor::class
        override val id: RdId get() = RdId(-1395778757593676561L)

        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): RdColor {
            val red = buffer.readInt()
            val green = buffer.readInt()
            val blue = buffer.readInt()
            val alpha = buffer.readInt()
            return RdColor(red, green, blue, alpha)
        }

        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: RdColor) {
            buffer.writeInt(value.red)
            buffer.writeInt(value.green)
            buffer.writeInt(value.blue)
            buffer.writeInt(value.alpha)
        }
    }
    //equals trait
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other::class != this::class) return false

        other as RdColor

        if (red != other.red) return false
        if (green != other.green) return false
        if (blue != other.blue) return false
        if (alpha != other.alpha) return false

        return true
    }
    //hash code trait
    override fun hashCode(): Int {
        var __r = 0
        __r = __r*31 + red.hashCode()
        __r = __r*31 + green.hashCode()
        __r = __r*31 + blue.hashCode()
        __r = __r*31 + alpha.hashCode()
        return __r
    }
    //pretty print
    override fun print(printer: PrettyPrinter) {
        printer.println("RdColor (")
        printer.indent {
            print("red = "); red.print(printer); println()
            print("green = "); green.print(printer); println()
            print("blue = "); blue.print(printer); println()
            print("alpha = "); alpha.print(printer); println()
        }
        printer.print(")")
    }

    override fun toString() = PrettyPrinter().singleLine().also { print(it) }.toString()
}
