package com.jetbrains.ide.model.uiautomation

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.framework.readEnum
import com.jetbrains.rd.framework.writeEnum
import com.jetbrains.rd.util.string.IPrintable
import com.jetbrains.rd.util.string.PrettyPrinter
import com.jetbrains.rd.util.string.print
import kotlin.reflect.KClass

/**
 * One size of a component.
 */
class BeSize (
    val kind: BeSizeKind,
    val width: Int,
    val height: Int
) : IPrintable {
    //companion

    companion object : IMarshaller<BeSize> {
        override val _type: KClass<BeSize> = BeSize::class
        override val id: RdId get() = RdId(5204597626043570375L)

        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): BeSize {
            val kind = buffer.readEnum<BeSizeKind>()
            val width = buffer.readInt()
            val height = buffer.readInt()
            return BeSize(kind, width, height)
        }

        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: BeSize) {
            buffer.writeEnum(value.kind)
            buffer.writeInt(value.width)
            buffer.writeInt(value.height)
        }
    }
    //equals trait
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other::class != this::class) return false

        other as BeSize

        if (kind != other.kind) return false
        if (width != other.width) return false
        if (height != other.height) return false

        return true
    }
    //hash code trait
    override fun hashCode(): Int {
        var __r = 0
        __r = __r*31 + kind.hashCode()
        __r = __r*31 + width.hashCode()
        __r = __r*31 + height.hashCode()
        return __r
    }
    //pretty print
    override fun print(printer: PrettyPrinter) {
        printer.println("BeSize (")
        printer.indent {
            print("kind = "); kind.print(printer); println()
            print("width = "); width.print(printer); println()
            print("height = "); height.print(printer); println()
        }
        printer.print(")")
    }

    override fun toString() = PrettyPrinter().singleLine().also { print(it) }.toString()
}
