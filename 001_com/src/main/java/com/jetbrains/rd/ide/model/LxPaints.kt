package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.IAbstractDeclaration
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.IUnknownInstance
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.framework.readFloat
import com.jetbrains.rd.framework.readList
import com.jetbrains.rd.framework.writeFloat
import com.jetbrains.rd.framework.writeList
import com.jetbrains.rd.util.string.IPrintable
import com.jetbrains.rd.util.string.PrettyPrinter
import com.jetbrains.rd.util.string.print
import kotlin.reflect.KClass

/** A paint that fills shapes and text. */
abstract class LxPaint : IPrintable {
    companion object : IAbstractDeclaration<LxPaint> {
        override fun readUnknownInstance(ctx: SerializationCtx, buffer: AbstractBuffer, unknownId: RdId, size: Int): LxPaint {
            val unknownBytes = ByteArray(size)
            buffer.readByteArrayRaw(unknownBytes)
            return LxPaint_Unknown(unknownId, unknownBytes)
        }
    }
}

/** A LxPaint of a kind this side does not know; its bytes are kept and written back unchanged. */
class LxPaint_Unknown(override val unknownId: RdId, val unknownBytes: ByteArray) : LxPaint(), IUnknownInstance {
    companion object : IMarshaller<LxPaint_Unknown> {
        override val _type: KClass<LxPaint_Unknown> = LxPaint_Unknown::class
        override val id: RdId get() = RdId(3832274391640732610L)
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): LxPaint_Unknown =
            throw NotImplementedError("Unknown instances should not be read via serializer")
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: LxPaint_Unknown) = buffer.writeByteArrayRaw(value.unknownBytes)
    }
    override fun equals(other: Any?) = other != null && other::class == this::class
    override fun hashCode() = 0
    override fun print(printer: PrettyPrinter) = printer.print("LxPaint_Unknown ()")
}

/** A plain colour. */
data class LxColorPaint(val color: AbstractColor) : LxPaint() {
    companion object : IMarshaller<LxColorPaint> {
        override val _type: KClass<LxColorPaint> = LxColorPaint::class
        override val id: RdId get() = RdId(-2330471461753959386L)
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): LxColorPaint {
            val color = ctx.serializers.readPolymorphic(ctx, buffer, AbstractColor)
            return LxColorPaint(color)
        }
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: LxColorPaint) {
            ctx.serializers.writePolymorphic(ctx, buffer, value.color)
        }
    }
    override fun print(printer: PrettyPrinter) {
        printer.println("LxColorPaint (")
        printer.indent {
            print("color = "); color.print(printer); println()
        }
        printer.print(")")
    }
}

/** A linear gradient between two points and colours. */
data class LxGradientPaint(val point1: LxPoint2D, val color1: AbstractColor, val point2: LxPoint2D, val color2: AbstractColor, val isCyclic: Boolean) : LxPaint() {
    companion object : IMarshaller<LxGradientPaint> {
        override val _type: KClass<LxGradientPaint> = LxGradientPaint::class
        override val id: RdId get() = RdId(-4355758088118128975L)
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): LxGradientPaint {
            val point1 = LxPoint2D.read(ctx, buffer)
            val color1 = ctx.serializers.readPolymorphic(ctx, buffer, AbstractColor)
            val point2 = LxPoint2D.read(ctx, buffer)
            val color2 = ctx.serializers.readPolymorphic(ctx, buffer, AbstractColor)
            val isCyclic = buffer.readBoolean()
            return LxGradientPaint(point1, color1, point2, color2, isCyclic)
        }
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: LxGradientPaint) {
            LxPoint2D.write(ctx, buffer, value.point1)
            ctx.serializers.writePolymorphic(ctx, buffer, value.color1)
            LxPoint2D.write(ctx, buffer, value.point2)
            ctx.serializers.writePolymorphic(ctx, buffer, value.color2)
            buffer.writeBoolean(value.isCyclic)
        }
    }
    override fun print(printer: PrettyPrinter) {
        printer.println("LxGradientPaint (")
        printer.indent {
            print("point1 = "); point1.print(printer); println()
            print("color1 = "); color1.print(printer); println()
            print("point2 = "); point2.print(printer); println()
            print("color2 = "); color2.print(printer); println()
            print("isCyclic = "); isCyclic.print(printer); println()
        }
        printer.print(")")
    }
}

/** A radial gradient of several colours; cycle mode and colour space are the ordinals of the AWT enums. */
data class LxRadialGradientPaint(val centerPoint: LxPoint2D, val radius: Float, val focusPoint: LxPoint2D, val fractions: FloatArray, val colors: List<AbstractColor>, val cycleMode: Int, val colorSpace: Int, val transform: LxTransform) : LxPaint() {
    companion object : IMarshaller<LxRadialGradientPaint> {
        override val _type: KClass<LxRadialGradientPaint> = LxRadialGradientPaint::class
        override val id: RdId get() = RdId(5674770675223701765L)
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): LxRadialGradientPaint {
            val centerPoint = LxPoint2D.read(ctx, buffer)
            val radius = buffer.readFloat()
            val focusPoint = LxPoint2D.read(ctx, buffer)
            val fractions = buffer.readList { buffer.readFloat() }.toFloatArray()
            val colors = buffer.readList { ctx.serializers.readPolymorphic(ctx, buffer, AbstractColor) }
            val cycleMode = buffer.readInt()
            val colorSpace = buffer.readInt()
            val transform = LxTransform.read(ctx, buffer)
            return LxRadialGradientPaint(centerPoint, radius, focusPoint, fractions, colors, cycleMode, colorSpace, transform)
        }
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: LxRadialGradientPaint) {
            LxPoint2D.write(ctx, buffer, value.centerPoint)
            buffer.writeFloat(value.radius)
            LxPoint2D.write(ctx, buffer, value.focusPoint)
            buffer.writeList(value.fractions.toList()) { buffer.writeFloat(it) }
            buffer.writeList(value.colors) { ctx.serializers.writePolymorphic(ctx, buffer, it) }
            buffer.writeInt(value.cycleMode)
            buffer.writeInt(value.colorSpace)
            LxTransform.write(ctx, buffer, value.transform)
        }
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other::class != this::class) return false
        other as LxRadialGradientPaint
        if (centerPoint != other.centerPoint) return false
        if (radius != other.radius) return false
        if (focusPoint != other.focusPoint) return false
        if (!fractions.contentEquals(other.fractions)) return false
        if (colors != other.colors) return false
        if (cycleMode != other.cycleMode) return false
        if (colorSpace != other.colorSpace) return false
        if (transform != other.transform) return false
        return true
    }
    override fun hashCode(): Int {
        var __r = 0
        __r = __r*31 + centerPoint.hashCode()
        __r = __r*31 + radius.hashCode()
        __r = __r*31 + focusPoint.hashCode()
        __r = __r*31 + fractions.contentHashCode()
        __r = __r*31 + colors.hashCode()
        __r = __r*31 + cycleMode.hashCode()
        __r = __r*31 + colorSpace.hashCode()
        __r = __r*31 + transform.hashCode()
        return __r
    }
    override fun print(printer: PrettyPrinter) {
        printer.println("LxRadialGradientPaint (")
        printer.indent {
            print("centerPoint = "); centerPoint.print(printer); println()
            print("radius = "); radius.print(printer); println()
            print("focusPoint = "); focusPoint.print(printer); println()
            print("fractions = "); fractions.toList().print(printer); println()
            print("colors = "); colors.print(printer); println()
            print("cycleMode = "); cycleMode.print(printer); println()
            print("colorSpace = "); colorSpace.print(printer); println()
            print("transform = "); transform.print(printer); println()
        }
        printer.print(")")
    }
}

/** A linear gradient of several colours; cycle mode and colour space are the ordinals of the AWT enums. */
data class LxLinearGradientPaint(val startPoint: LxPoint2D, val endPoint: LxPoint2D, val fractions: FloatArray, val colors: List<AbstractColor>, val cycleMode: Int, val colorSpace: Int, val transform: LxTransform) : LxPaint() {
    companion object : IMarshaller<LxLinearGradientPaint> {
        override val _type: KClass<LxLinearGradientPaint> = LxLinearGradientPaint::class
        override val id: RdId get() = RdId(-5656047329173099805L)
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): LxLinearGradientPaint {
            val startPoint = LxPoint2D.read(ctx, buffer)
            val endPoint = LxPoint2D.read(ctx, buffer)
            val fractions = buffer.readList { buffer.readFloat() }.toFloatArray()
            val colors = buffer.readList { ctx.serializers.readPolymorphic(ctx, buffer, AbstractColor) }
            val cycleMode = buffer.readInt()
            val colorSpace = buffer.readInt()
            val transform = LxTransform.read(ctx, buffer)
            return LxLinearGradientPaint(startPoint, endPoint, fractions, colors, cycleMode, colorSpace, transform)
        }
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: LxLinearGradientPaint) {
            LxPoint2D.write(ctx, buffer, value.startPoint)
            LxPoint2D.write(ctx, buffer, value.endPoint)
            buffer.writeList(value.fractions.toList()) { buffer.writeFloat(it) }
            buffer.writeList(value.colors) { ctx.serializers.writePolymorphic(ctx, buffer, it) }
            buffer.writeInt(value.cycleMode)
            buffer.writeInt(value.colorSpace)
            LxTransform.write(ctx, buffer, value.transform)
        }
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other::class != this::class) return false
        other as LxLinearGradientPaint
        if (startPoint != other.startPoint) return false
        if (endPoint != other.endPoint) return false
        if (!fractions.contentEquals(other.fractions)) return false
        if (colors != other.colors) return false
        if (cycleMode != other.cycleMode) return false
        if (colorSpace != other.colorSpace) return false
        if (transform != other.transform) return false
        return true
    }
    override fun hashCode(): Int {
        var __r = 0
        __r = __r*31 + startPoint.hashCode()
        __r = __r*31 + endPoint.hashCode()
        __r = __r*31 + fractions.contentHashCode()
        __r = __r*31 + colors.hashCode()
        __r = __r*31 + cycleMode.hashCode()
        __r = __r*31 + colorSpace.hashCode()
        __r = __r*31 + transform.hashCode()
        return __r
    }
    override fun print(printer: PrettyPrinter) {
        printer.println("LxLinearGradientPaint (")
        printer.indent {
            print("startPoint = "); startPoint.print(printer); println()
            print("endPoint = "); endPoint.print(printer); println()
            print("fractions = "); fractions.toList().print(printer); println()
            print("colors = "); colors.print(printer); println()
            print("cycleMode = "); cycleMode.print(printer); println()
            print("colorSpace = "); colorSpace.print(printer); println()
            print("transform = "); transform.print(printer); println()
        }
        printer.print(")")
    }
}

/** An image repeated from an anchor rectangle. */
data class LxTexturePaint(val image: LxImage, val anchor: LxRect2D) : LxPaint() {
    companion object : IMarshaller<LxTexturePaint> {
        override val _type: KClass<LxTexturePaint> = LxTexturePaint::class
        override val id: RdId get() = RdId(-1616081399674271511L)
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer) = LxTexturePaint(LxImage.read(ctx, buffer), LxRect2D.read(ctx, buffer))
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: LxTexturePaint) {
            LxImage.write(ctx, buffer, value.image)
            LxRect2D.write(ctx, buffer, value.anchor)
        }
    }
    override fun print(printer: PrettyPrinter) {
        printer.println("LxTexturePaint (")
        printer.indent {
            print("image = "); image.print(printer); println()
            print("anchor = "); anchor.print(printer); println()
        }
        printer.print(")")
    }
}
