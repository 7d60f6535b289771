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

/** One drawing step: the state changes to apply, then the command to draw. */
data class LxDrawOperation(val stateChanges: List<LxStateChange>, val command: LxDrawCommand) : IPrintable {
    companion object : IMarshaller<LxDrawOperation> {
        override val _type: KClass<LxDrawOperation> = LxDrawOperation::class
        override val id: RdId get() = RdId(6196160412904811056L)
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): LxDrawOperation {
            val stateChanges = buffer.readList { ctx.serializers.readPolymorphic(ctx, buffer, LxStateChange) }
            val command = ctx.serializers.readPolymorphic(ctx, buffer, LxDrawCommand)
            return LxDrawOperation(stateChanges, command)
        }
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: LxDrawOperation) {
            buffer.writeList(value.stateChanges) { ctx.serializers.writePolymorphic(ctx, buffer, it) }
            ctx.serializers.writePolymorphic(ctx, buffer, value.command)
        }
    }
    override fun print(printer: PrettyPrinter) {
        printer.println("LxDrawOperation (")
        printer.indent {
            print("stateChanges = "); stateChanges.print(printer); println()
            print("command = "); command.print(printer); println()
        }
        printer.print(")")
    }
}

/** What a drawing step draws. */
abstract class LxDrawCommand : IPrintable {
    companion object : IAbstractDeclaration<LxDrawCommand> {
        override fun readUnknownInstance(ctx: SerializationCtx, buffer: AbstractBuffer, unknownId: RdId, size: Int): LxDrawCommand {
            val unknownBytes = ByteArray(size)
            buffer.readByteArrayRaw(unknownBytes)
            return LxDrawCommand_Unknown(unknownId, unknownBytes)
        }
    }
}

/** A LxDrawCommand of a kind this side does not know; its bytes are kept and written back unchanged. */
class LxDrawCommand_Unknown(override val unknownId: RdId, val unknownBytes: ByteArray) : LxDrawCommand(), IUnknownInstance {
    companion object : IMarshaller<LxDrawCommand_Unknown> {
        override val _type: KClass<LxDrawCommand_Unknown> = LxDrawCommand_Unknown::class
        override val id: RdId get() = RdId(-2189985768867894918L)
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): LxDrawCommand_Unknown =
            throw NotImplementedError("Unknown instances should not be read via serializer")
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: LxDrawCommand_Unknown) = buffer.writeByteArrayRaw(value.unknownBytes)
    }
    override fun equals(other: Any?) = other != null && other::class == this::class
    override fun hashCode() = 0
    override fun print(printer: PrettyPrinter) = printer.print("LxDrawCommand_Unknown ()")
}

/** Draws glyphs: their outline, or text laid out by the client. */
abstract class LxDrawGlyphCommand : LxDrawCommand()

/** Draws the outline of a shape. */
data class LxDrawShapeCommand(val shape: LxShape) : LxDrawCommand() {
    companion object : IMarshaller<LxDrawShapeCommand> {
        override val _type: KClass<LxDrawShapeCommand> = LxDrawShapeCommand::class
        override val id: RdId get() = RdId(4734156043629006651L)
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer) = LxDrawShapeCommand(LxShape.read(ctx, buffer))
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: LxDrawShapeCommand) {
            LxShape.write(ctx, buffer, value.shape)
        }
    }
    override fun print(printer: PrettyPrinter) {
        printer.println("LxDrawShapeCommand (")
        printer.indent {
            print("shape = "); shape.print(printer); println()
        }
        printer.print(")")
    }
}

/** Fills a shape. */
data class LxFillShapeCommand(val shape: LxShape) : LxDrawCommand() {
    companion object : IMarshaller<LxFillShapeCommand> {
        override val _type: KClass<LxFillShapeCommand> = LxFillShapeCommand::class
        override val id: RdId get() = RdId(-3908265723653015766L)
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer) = LxFillShapeCommand(LxShape.read(ctx, buffer))
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: LxFillShapeCommand) {
            LxShape.write(ctx, buffer, value.shape)
        }
    }
    override fun print(printer: PrettyPrinter) {
        printer.println("LxFillShapeCommand (")
        printer.indent {
            print("shape = "); shape.print(printer); println()
        }
        printer.print(")")
    }
}

/** Draws an image into a rectangle, transformed. */
data class LxDrawImageCommand(val image: LxImage, val transform: LxTransform, val dst: LxRect) : LxDrawCommand() {
    companion object : IMarshaller<LxDrawImageCommand> {
        override val _type: KClass<LxDrawImageCommand> = LxDrawImageCommand::class
        override val id: RdId get() = RdId(-900835255756321797L)
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): LxDrawImageCommand {
            val image = LxImage.read(ctx, buffer)
            val transform = LxTransform.read(ctx, buffer)
            val dst = LxRect.read(ctx, buffer)
            return LxDrawImageCommand(image, transform, dst)
        }
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: LxDrawImageCommand) {
            LxImage.write(ctx, buffer, value.image)
            LxTransform.write(ctx, buffer, value.transform)
            LxRect.write(ctx, buffer, value.dst)
        }
    }
    override fun print(printer: PrettyPrinter) {
        printer.println("LxDrawImageCommand (")
        printer.indent {
            print("image = "); image.print(printer); println()
            print("transform = "); transform.print(printer); println()
            print("dst = "); dst.print(printer); println()
        }
        printer.print(")")
    }
}

/** Draws text at a baseline point; the area is the size the backend measured. */
data class LxDrawTextCommand(val text: String, val x: Float, val y: Float, val width: Float, val height: Float) : LxDrawCommand() {
    companion object : IMarshaller<LxDrawTextCommand> {
        override val _type: KClass<LxDrawTextCommand> = LxDrawTextCommand::class
        override val id: RdId get() = RdId(-4142198875809048158L)
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): LxDrawTextCommand {
            val text = buffer.readString()
            val x = buffer.readFloat()
            val y = buffer.readFloat()
            val width = buffer.readFloat()
            val height = buffer.readFloat()
            return LxDrawTextCommand(text, x, y, width, height)
        }
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: LxDrawTextCommand) {
            buffer.writeString(value.text)
            buffer.writeFloat(value.x)
            buffer.writeFloat(value.y)
            buffer.writeFloat(value.width)
            buffer.writeFloat(value.height)
        }
    }
    override fun print(printer: PrettyPrinter) {
        printer.println("LxDrawTextCommand (")
        printer.indent {
            print("text = "); text.print(printer); println()
            print("x = "); x.print(printer); println()
            print("y = "); y.print(printer); println()
            print("width = "); width.print(printer); println()
            print("height = "); height.print(printer); println()
        }
        printer.print(")")
    }
}

/** Fills the outline of glyphs. */
data class LxDrawGlyphShapeCommand(val shape: LxShape) : LxDrawGlyphCommand() {
    companion object : IMarshaller<LxDrawGlyphShapeCommand> {
        override val _type: KClass<LxDrawGlyphShapeCommand> = LxDrawGlyphShapeCommand::class
        override val id: RdId get() = RdId(-4753117753586093140L)
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer) = LxDrawGlyphShapeCommand(LxShape.read(ctx, buffer))
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: LxDrawGlyphShapeCommand) {
            LxShape.write(ctx, buffer, value.shape)
        }
    }
    override fun print(printer: PrettyPrinter) {
        printer.println("LxDrawGlyphShapeCommand (")
        printer.indent {
            print("shape = "); shape.print(printer); println()
        }
        printer.print(")")
    }
}

/** Draws text as glyphs the client lays out in the given font. */
data class LxDrawGlyphTextCommand(val text: String, val font: LxFont, val x: Float, val y: Float, val isRtl: Boolean) : LxDrawGlyphCommand() {
    companion object : IMarshaller<LxDrawGlyphTextCommand> {
        override val _type: KClass<LxDrawGlyphTextCommand> = LxDrawGlyphTextCommand::class
        override val id: RdId get() = RdId(4212796405684438344L)
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): LxDrawGlyphTextCommand {
            val text = buffer.readString()
            val font = LxFont.read(ctx, buffer)
            val x = buffer.readFloat()
            val y = buffer.readFloat()
            val isRtl = buffer.readBoolean()
            return LxDrawGlyphTextCommand(text, font, x, y, isRtl)
        }
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: LxDrawGlyphTextCommand) {
            buffer.writeString(value.text)
            LxFont.write(ctx, buffer, value.font)
            buffer.writeFloat(value.x)
            buffer.writeFloat(value.y)
            buffer.writeBoolean(value.isRtl)
        }
    }
    override fun print(printer: PrettyPrinter) {
        printer.println("LxDrawGlyphTextCommand (")
        printer.indent {
            print("text = "); text.print(printer); println()
            print("font = "); font.print(printer); println()
            print("x = "); x.print(printer); println()
            print("y = "); y.print(printer); println()
            print("isRtl = "); isRtl.print(printer); println()
        }
        printer.print(")")
    }
}

/** Copies an area by a distance. */
data class LxCopyAreaCommand(val source: LxRect, val dx: Int, val dy: Int) : LxDrawCommand() {
    companion object : IMarshaller<LxCopyAreaCommand> {
        override val _type: KClass<LxCopyAreaCommand> = LxCopyAreaCommand::class
        override val id: RdId get() = RdId(-8525238912918859363L)
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): LxCopyAreaCommand {
            val source = LxRect.read(ctx, buffer)
            val dx = buffer.readInt()
            val dy = buffer.readInt()
            return LxCopyAreaCommand(source, dx, dy)
        }
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: LxCopyAreaCommand) {
            LxRect.write(ctx, buffer, value.source)
            buffer.writeInt(value.dx)
            buffer.writeInt(value.dy)
        }
    }
    override fun print(printer: PrettyPrinter) {
        printer.println("LxCopyAreaCommand (")
        printer.indent {
            print("source = "); source.print(printer); println()
            print("dx = "); dx.print(printer); println()
            print("dy = "); dy.print(printer); println()
        }
        printer.print(")")
    }
}

/** Resets the drawing state. */
class LxClearStateCommand() : LxDrawCommand() {
    companion object : IMarshaller<LxClearStateCommand> {
        override val _type: KClass<LxClearStateCommand> = LxClearStateCommand::class
        override val id: RdId get() = RdId(-6324946504859353375L)
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer) = LxClearStateCommand()
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: LxClearStateCommand) {}
    }
    override fun equals(other: Any?) = other != null && other::class == this::class
    override fun hashCode() = 0
    override fun print(printer: PrettyPrinter) {
        printer.print("LxClearStateCommand ()")
    }
}
