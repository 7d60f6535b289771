package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.IAbstractDeclaration
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.IUnknownInstance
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

/** A change of the drawing state before a command. */
abstract class LxStateChange : IPrintable {
    companion object : IAbstractDeclaration<LxStateChange> {
        override fun readUnknownInstance(ctx: SerializationCtx, buffer: AbstractBuffer, unknownId: RdId, size: Int): LxStateChange {
            val unknownBytes = ByteArray(size)
            buffer.readByteArrayRaw(unknownBytes)
            return LxStateChange_Unknown(unknownId, unknownBytes)
        }
    }
}

/** A LxStateChange of a kind this side does not know; its bytes are kept and written back unchanged. */
class LxStateChange_Unknown(override val unknownId: RdId, val unknownBytes: ByteArray) : LxStateChange(), IUnknownInstance {
    companion object : IMarshaller<LxStateChange_Unknown> {
        override val _type: KClass<LxStateChange_Unknown> = LxStateChange_Unknown::class
        override val id: RdId get() = RdId(9218904791871821616L)
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): LxStateChange_Unknown =
            throw NotImplementedError("Unknown instances should not be read via serializer")
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: LxStateChange_Unknown) = buffer.writeByteArrayRaw(value.unknownBytes)
    }
    override fun equals(other: Any?) = other != null && other::class == this::class
    override fun hashCode() = 0
    override fun print(printer: PrettyPrinter) = printer.print("LxStateChange_Unknown ()")
}

/** Sets the transform. */
data class LxTransformStateChange(val transform: LxTransform) : LxStateChange() {
    companion object : IMarshaller<LxTransformStateChange> {
        override val _type: KClass<LxTransformStateChange> = LxTransformStateChange::class
        override val id: RdId get() = RdId(-254959089624952756L)
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer) = LxTransformStateChange(LxTransform.read(ctx, buffer))
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: LxTransformStateChange) {
            LxTransform.write(ctx, buffer, value.transform)
        }
    }
    override fun print(printer: PrettyPrinter) {
        printer.println("LxTransformStateChange (")
        printer.indent {
            print("transform = "); transform.print(printer); println()
        }
        printer.print(")")
    }
}

/** Sets the clip, or clears it. */
data class LxClipStateChange(val shape: LxShape?) : LxStateChange() {
    companion object : IMarshaller<LxClipStateChange> {
        override val _type: KClass<LxClipStateChange> = LxClipStateChange::class
        override val id: RdId get() = RdId(-937562487468149698L)
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): LxClipStateChange {
            val shape = buffer.readNullable { LxShape.read(ctx, buffer) }
            return LxClipStateChange(shape)
        }
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: LxClipStateChange) {
            buffer.writeNullable(value.shape) { LxShape.write(ctx, buffer, it) }
        }
    }
    override fun print(printer: PrettyPrinter) {
        printer.println("LxClipStateChange (")
        printer.indent {
            print("shape = "); shape.print(printer); println()
        }
        printer.print(")")
    }
}

/** Sets the background colour. */
data class LxBackgroundColorStateChange(val color: AbstractColor) : LxStateChange() {
    companion object : IMarshaller<LxBackgroundColorStateChange> {
        override val _type: KClass<LxBackgroundColorStateChange> = LxBackgroundColorStateChange::class
        override val id: RdId get() = RdId(-3399093025020105648L)
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): LxBackgroundColorStateChange {
            val color = ctx.serializers.readPolymorphic(ctx, buffer, AbstractColor)
            return LxBackgroundColorStateChange(color)
        }
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: LxBackgroundColorStateChange) {
            ctx.serializers.writePolymorphic(ctx, buffer, value.color)
        }
    }
    override fun print(printer: PrettyPrinter) {
        printer.println("LxBackgroundColorStateChange (")
        printer.indent {
            print("color = "); color.print(printer); println()
        }
        printer.print(")")
    }
}

/** Sets the paint. */
data class LxPaintStateChange(val paint: LxPaint) : LxStateChange() {
    companion object : IMarshaller<LxPaintStateChange> {
        override val _type: KClass<LxPaintStateChange> = LxPaintStateChange::class
        override val id: RdId get() = RdId(1842415245322836806L)
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): LxPaintStateChange {
            val paint = ctx.serializers.readPolymorphic(ctx, buffer, LxPaint)
            return LxPaintStateChange(paint)
        }
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: LxPaintStateChange) {
            ctx.serializers.writePolymorphic(ctx, buffer, value.paint)
        }
    }
    override fun print(printer: PrettyPrinter) {
        printer.println("LxPaintStateChange (")
        printer.indent {
            print("paint = "); paint.print(printer); println()
        }
        printer.print(")")
    }
}

/** Sets the stroke. */
data class LxStrokeStateChange(val strokeShape: LxStroke) : LxStateChange() {
    companion object : IMarshaller<LxStrokeStateChange> {
        override val _type: KClass<LxStrokeStateChange> = LxStrokeStateChange::class
        override val id: RdId get() = RdId(2672320726662125539L)
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer) = LxStrokeStateChange(LxStroke.read(ctx, buffer))
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: LxStrokeStateChange) {
            LxStroke.write(ctx, buffer, value.strokeShape)
        }
    }
    override fun print(printer: PrettyPrinter) {
        printer.println("LxStrokeStateChange (")
        printer.indent {
            print("strokeShape = "); strokeShape.print(printer); println()
        }
        printer.print(")")
    }
}

/** Sets the composite: an alpha rule, or XOR with a colour. */
data class LxCompositeStateChange(val rule: Int, val alpha: Float, val xorColor: AbstractColor?) : LxStateChange() {
    companion object : IMarshaller<LxCompositeStateChange> {
        override val _type: KClass<LxCompositeStateChange> = LxCompositeStateChange::class
        override val id: RdId get() = RdId(4317383748332441331L)
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): LxCompositeStateChange {
            val rule = buffer.readInt()
            val alpha = buffer.readFloat()
            val xorColor = buffer.readNullable { ctx.serializers.readPolymorphic(ctx, buffer, AbstractColor) }
            return LxCompositeStateChange(rule, alpha, xorColor)
        }
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: LxCompositeStateChange) {
            buffer.writeInt(value.rule)
            buffer.writeFloat(value.alpha)
            buffer.writeNullable(value.xorColor) { ctx.serializers.writePolymorphic(ctx, buffer, it) }
        }
    }
    override fun print(printer: PrettyPrinter) {
        printer.println("LxCompositeStateChange (")
        printer.indent {
            print("rule = "); rule.print(printer); println()
            print("alpha = "); alpha.print(printer); println()
            print("xorColor = "); xorColor.print(printer); println()
        }
        printer.print(")")
    }
}

/** Sets the font. */
data class LxFontStateChange(val font: LxFont) : LxStateChange() {
    companion object : IMarshaller<LxFontStateChange> {
        override val _type: KClass<LxFontStateChange> = LxFontStateChange::class
        override val id: RdId get() = RdId(-8799358717727686056L)
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer) = LxFontStateChange(LxFont.read(ctx, buffer))
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: LxFontStateChange) {
            LxFont.write(ctx, buffer, value.font)
        }
    }
    override fun print(printer: PrettyPrinter) {
        printer.println("LxFontStateChange (")
        printer.indent {
            print("font = "); font.print(printer); println()
        }
        printer.print(")")
    }
}

/** Sets fractional metrics and text antialiasing. */
data class LxAliasingStateChange(val fractionalMetrics: Boolean, val textAliasing: LxTextAntialiasing) : LxStateChange() {
    companion object : IMarshaller<LxAliasingStateChange> {
        override val _type: KClass<LxAliasingStateChange> = LxAliasingStateChange::class
        override val id: RdId get() = RdId(-4849486939797955005L)
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer) = LxAliasingStateChange(buffer.readBoolean(), LxTextAntialiasing.read(ctx, buffer))
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: LxAliasingStateChange) {
            buffer.writeBoolean(value.fractionalMetrics)
            LxTextAntialiasing.write(ctx, buffer, value.textAliasing)
        }
    }
    override fun print(printer: PrettyPrinter) {
        printer.println("LxAliasingStateChange (")
        printer.indent {
            print("fractionalMetrics = "); fractionalMetrics.print(printer); println()
            print("textAliasing = "); textAliasing.print(printer); println()
        }
        printer.print(")")
    }
}
