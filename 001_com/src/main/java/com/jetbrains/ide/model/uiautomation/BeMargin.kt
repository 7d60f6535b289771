package com.jetbrains.ide.model.uiautomation

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.util.string.IPrintable
import com.jetbrains.rd.util.string.PrettyPrinter
import com.jetbrains.rd.util.string.print
import kotlin.reflect.KClass

/**
 * Empty space around a control, in pixels.
 */
class BeMargin (
    val left: Int,
    val top: Int,
    val right: Int,
    val bottom: Int
) : IPrintable {
    //companion

    companion object : IMarshaller<BeMargin> {
        override val _type: KClass<BeMargin> = BeMargin::class
        override val id: RdId get() = RdId(-3070679812439001463L)

        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): BeMargin {
            val left = buffer.readInt()
            val top = buffer.readInt()
            val right = buffer.readInt()
            val bottom = buffer.readInt()
            return BeMargin(left, top, right, bottom)
        }

        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: BeMargin) {
            buffer.writeInt(value.left)
            buffer.writeInt(value.top)
            buffer.writeInt(value.right)
            buffer.writeInt(value.bottom)
        }
    }
    //equals trait
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other::class != this::class) return false

        other as BeMargin

        if (left != other.left) return false
        if (top != other.top) return false
        if (right != other.right) return false
        if (bottom != other.bottom) return false

        return true
    }
    //hash code trait
    override fun hashCode(): Int {
        var __r = 0
        __r = __r*31 + left.hashCode()
        __r = __r*31 + top.hashCode()
        __r = __r*31 + right.hashCode()
        __r = __r*31 + bottom.hashCode()
        return __r
    }
    //pretty print
    override fun print(printer: PrettyPrinter) {
        printer.println("BeMargin (")
        printer.indent {
            print("left = "); left.print(printer); println()
            print("top = "); top.print(printer); println()
            print("right = "); right.print(printer); println()
            print("bottom = "); bottom.print(printer); println()
        }
        printer.print(")")
    }

    override fun toString() = PrettyPrinter().singleLine().also { print(it) }.toString()
}
