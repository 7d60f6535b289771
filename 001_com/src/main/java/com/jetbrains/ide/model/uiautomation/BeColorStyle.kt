package com.jetbrains.ide.model.uiautomation

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.ide.model.AbstractColor
import com.jetbrains.rd.util.string.IPrintable
import com.jetbrains.rd.util.string.PrettyPrinter
import com.jetbrains.rd.util.string.print
import kotlin.reflect.KClass

/**
 * The background colour of a styled control.
 */
class BeColorStyle (
    val color: AbstractColor
) : IPrintable {
    //companion

    companion object : IMarshaller<BeColorStyle> {
        override val _type: KClass<BeColorStyle> = BeColorStyle::class
        override val id: RdId get() = RdId(4291282893127675067L)

        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): BeColorStyle {
            val color = ctx.serializers.readPolymorphic<AbstractColor>(ctx, buffer, AbstractColor)
            return BeColorStyle(color)
        }

        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: BeColorStyle) {
            ctx.serializers.writePolymorphic(ctx, buffer, value.color)
        }
    }
    //equals trait
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other::class != this::class) return false

        other as BeColorStyle

        if (color != other.color) return false

        return true
    }
    //hash code trait
    override fun hashCode(): Int {
        var __r = 0
        __r = __r*31 + color.hashCode()
        return __r
    }
    //pretty print
    override fun print(printer: PrettyPrinter) {
        printer.println("BeColorStyle (")
        printer.indent {
            print("color = "); color.print(printer); println()
        }
        printer.print(")")
    }

    override fun toString() = PrettyPrinter().singleLine().also { print(it) }.toString()
}
