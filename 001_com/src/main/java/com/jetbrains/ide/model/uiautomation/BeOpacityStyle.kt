package com.jetbrains.ide.model.uiautomation

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.framework.readFloat
import com.jetbrains.rd.framework.readNullable
import com.jetbrains.rd.framework.writeFloat
import com.jetbrains.rd.framework.writeNullable
import com.jetbrains.rd.util.string.IPrintable
import com.jetbrains.rd.util.string.PrettyPrinter
import com.jetbrains.rd.util.string.print
import kotlin.reflect.KClass

/**
 * The opacity of a styled control's content, 0..1.
 */
class BeOpacityStyle (
    val opacity: Float?
) : IPrintable {
    //companion

    companion object : IMarshaller<BeOpacityStyle> {
        override val _type: KClass<BeOpacityStyle> = BeOpacityStyle::class
        override val id: RdId get() = RdId(-7334788750559761900L)

        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): BeOpacityStyle {
            val opacity = buffer.readNullable { buffer.readFloat() }
            return BeOpacityStyle(opacity)
        }

        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: BeOpacityStyle) {
            buffer.writeNullable(value.opacity) { buffer.writeFloat(it) }
        }
    }
    //equals trait
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other::class != this::class) return false

        other as BeOpacityStyle

        if (opacity != other.opacity) return false

        return true
    }
    //hash code trait
    override fun hashCode(): Int {
        var __r = 0
        __r = __r*31 + (if (opacity != null) opacity.hashCode() else 0)
        return __r
    }
    //pretty print
    override fun print(printer: PrettyPrinter) {
        printer.println("BeOpacityStyle (")
        printer.indent {
            print("opacity = "); opacity.print(printer); println()
        }
        printer.print(")")
    }

    override fun toString() = PrettyPrinter().singleLine().also { print(it) }.toString()
}
