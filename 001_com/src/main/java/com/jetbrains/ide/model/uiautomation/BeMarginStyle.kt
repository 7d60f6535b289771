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
 * The margin a styled control keeps around its content.
 */
class BeMarginStyle (
    val margin: BeMargin
) : IPrintable {
    //companion

    companion object : IMarshaller<BeMarginStyle> {
        override val _type: KClass<BeMarginStyle> = BeMarginStyle::class
        override val id: RdId get() = RdId(-6955155660394236423L)

        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): BeMarginStyle {
            val margin = BeMargin.read(ctx, buffer)
            return BeMarginStyle(margin)
        }

        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: BeMarginStyle) {
            BeMargin.write(ctx, buffer, value.margin)
        }
    }
    //equals trait
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other::class != this::class) return false

        other as BeMarginStyle

        if (margin != other.margin) return false

        return true
    }
    //hash code trait
    override fun hashCode(): Int {
        var __r = 0
        __r = __r*31 + margin.hashCode()
        return __r
    }
    //pretty print
    override fun print(printer: PrettyPrinter) {
        printer.println("BeMarginStyle (")
        printer.indent {
            print("margin = "); margin.print(printer); println()
        }
        printer.print(")")
    }

    override fun toString() = PrettyPrinter().singleLine().also { print(it) }.toString()
}
