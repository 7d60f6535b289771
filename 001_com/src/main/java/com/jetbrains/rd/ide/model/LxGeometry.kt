package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.FrameworkMarshallers
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.framework.UniversalMarshaller
import com.jetbrains.rd.framework.readFloat
import com.jetbrains.rd.framework.readList
import com.jetbrains.rd.framework.readNullable
import com.jetbrains.rd.framework.writeFloat
import com.jetbrains.rd.framework.writeList
import com.jetbrains.rd.framework.writeNullable
import com.jetbrains.rd.util.string.IPrintable
import com.jetbrains.rd.util.string.PrettyPrinter
import com.jetbrains.rd.util.string.print
import kotlin.reflect.KClass

/** A size in pixels of a backend-drawn panel or window. */
data class LxSize(val width: Int, val height: Int) : IPrintable {
    companion object : IMarshaller<LxSize> {
        override val _type: KClass<LxSize> = LxSize::class
        override val id: RdId get() = RdId(2898666473550240339L)
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer) = LxSize(buffer.readInt(), buffer.readInt())
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: LxSize) {
            buffer.writeInt(value.width)
            buffer.writeInt(value.height)
        }
    }
    override fun print(printer: PrettyPrinter) {
        printer.println("LxSize (")
        printer.indent {
            print("width = "); width.print(printer); println()
            print("height = "); height.print(printer); println()
        }
        printer.print(")")
    }
}

/** A point in pixels: a position on the screen or in a panel. */
data class LxPoint(val x: Int, val y: Int) : IPrintable {
    companion object : IMarshaller<LxPoint> {
        override val _type: KClass<LxPoint> = LxPoint::class
        override val id: RdId get() = RdId(-1824265090541581639L)
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer) = LxPoint(buffer.readInt(), buffer.readInt())
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: LxPoint) {
            buffer.writeInt(value.x)
            buffer.writeInt(value.y)
        }
    }
    override fun print(printer: PrettyPrinter) {
        printer.println("LxPoint (")
        printer.indent {
            print("x = "); x.print(printer); println()
            print("y = "); y.print(printer); println()
        }
        printer.print(")")
    }
}

/** A point in user space, as gradients give it. */
data class LxPoint2D(val x: Double, val y: Double) : IPrintable {
    companion object : IMarshaller<LxPoint2D> {
        override val _type: KClass<LxPoint2D> = LxPoint2D::class
        override val id: RdId get() = RdId(1315471219716875265L)
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer) = LxPoint2D(buffer.readDouble(), buffer.readDouble())
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: LxPoint2D) {
            buffer.writeDouble(value.x)
            buffer.writeDouble(value.y)
        }
    }
    override fun print(printer: PrettyPrinter) {
        printer.println("LxPoint2D (")
        printer.indent {
            print("x = "); x.print(printer); println()
            print("y = "); y.print(printer); println()
        }
        printer.print(")")
    }
}

/** A rectangle in pixels. */
data class LxRect(val x: Int, val y: Int, val width: Int, val height: Int) : IPrintable {
    companion object : IMarshaller<LxRect> {
        override val _type: KClass<LxRect> = LxRect::class
        override val id: RdId get() = RdId(6448505195741231703L)
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): LxRect {
            val x = buffer.readInt()
            val y = buffer.readInt()
            val width = buffer.readInt()
            val height = buffer.readInt()
            return LxRect(x, y, width, height)
        }
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: LxRect) {
            buffer.writeInt(value.x)
            buffer.writeInt(value.y)
            buffer.writeInt(value.width)
            buffer.writeInt(value.height)
        }
    }
    override fun print(printer: PrettyPrinter) {
        printer.println("LxRect (")
        printer.indent {
            print("x = "); x.print(printer); println()
            print("y = "); y.print(printer); println()
            print("width = "); width.print(printer); println()
            print("height = "); height.print(printer); println()
        }
        printer.print(")")
    }
}

/** A rectangle in user space, as texture paints anchor their image. */
data class LxRect2D(val x: Double, val y: Double, val width: Double, val height: Double) : IPrintable {
    companion object : IMarshaller<LxRect2D> {
        override val _type: KClass<LxRect2D> = LxRect2D::class
        override val id: RdId get() = RdId(8460074038240756703L)
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): LxRect2D {
            val x = buffer.readDouble()
            val y = buffer.readDouble()
            val width = buffer.readDouble()
            val height = buffer.readDouble()
            return LxRect2D(x, y, width, height)
        }
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: LxRect2D) {
            buffer.writeDouble(value.x)
            buffer.writeDouble(value.y)
            buffer.writeDouble(value.width)
            buffer.writeDouble(value.height)
        }
    }
    override fun print(printer: PrettyPrinter) {
        printer.println("LxRect2D (")
        printer.indent {
            print("x = "); x.print(printer); println()
            print("y = "); y.print(printer); println()
            print("width = "); width.print(printer); println()
            print("height = "); height.print(printer); println()
        }
        printer.print(")")
    }
}

/** An affine transform by its six matrix entries. */
data class LxTransform(val m00: Double, val m10: Double, val m01: Double, val m11: Double, val m02: Double, val m12: Double) : IPrintable {
    companion object : IMarshaller<LxTransform> {
        override val _type: KClass<LxTransform> = LxTransform::class
        override val id: RdId get() = RdId(-4427371749770804075L)
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): LxTransform {
            val m00 = buffer.readDouble()
            val m10 = buffer.readDouble()
            val m01 = buffer.readDouble()
            val m11 = buffer.readDouble()
            val m02 = buffer.readDouble()
            val m12 = buffer.readDouble()
            return LxTransform(m00, m10, m01, m11, m02, m12)
        }
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: LxTransform) {
            buffer.writeDouble(value.m00)
            buffer.writeDouble(value.m10)
            buffer.writeDouble(value.m01)
            buffer.writeDouble(value.m11)
            buffer.writeDouble(value.m02)
            buffer.writeDouble(value.m12)
        }
    }
    override fun print(printer: PrettyPrinter) {
        printer.println("LxTransform (")
        printer.indent {
            print("m00 = "); m00.print(printer); println()
            print("m10 = "); m10.print(printer); println()
            print("m01 = "); m01.print(printer); println()
            print("m11 = "); m11.print(printer); println()
            print("m02 = "); m02.print(printer); println()
            print("m12 = "); m12.print(printer); println()
        }
        printer.print(")")
    }
}

/** A shape as its path: the segment kinds of a path iterator and their coordinates in order. */
data class LxShape(val windingRule: Int, val segmentTypes: List<Int>, val coordinates: List<Double>) : IPrintable {
    companion object : IMarshaller<LxShape> {
        override val _type: KClass<LxShape> = LxShape::class
        override val id: RdId get() = RdId(5235628341770805570L)
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): LxShape {
            val windingRule = buffer.readInt()
            val segmentTypes = buffer.readList { buffer.readInt() }
            val coordinates = buffer.readList { buffer.readDouble() }
            return LxShape(windingRule, segmentTypes, coordinates)
        }
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: LxShape) {
            buffer.writeInt(value.windingRule)
            buffer.writeList(value.segmentTypes) { buffer.writeInt(it) }
            buffer.writeList(value.coordinates) { buffer.writeDouble(it) }
        }
    }
    override fun print(printer: PrettyPrinter) {
        printer.println("LxShape (")
        printer.indent {
            print("windingRule = "); windingRule.print(printer); println()
            print("segmentTypes = "); segmentTypes.print(printer); println()
            print("coordinates = "); coordinates.print(printer); println()
        }
        printer.print(")")
    }
}

/** A basic stroke: width, cap, join, miter limit and dash pattern. */
data class LxStroke(val width: Float, val cap: Int, val join: Int, val miterLimit: Float, val dash: List<Float>?, val dashPhase: Float) : IPrintable {
    companion object : IMarshaller<LxStroke> {
        override val _type: KClass<LxStroke> = LxStroke::class
        override val id: RdId get() = RdId(3705550193584821943L)
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): LxStroke {
            val width = buffer.readFloat()
            val cap = buffer.readInt()
            val join = buffer.readInt()
            val miterLimit = buffer.readFloat()
            val dash = buffer.readNullable { buffer.readList { buffer.readFloat() } }
            val dashPhase = buffer.readFloat()
            return LxStroke(width, cap, join, miterLimit, dash, dashPhase)
        }
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: LxStroke) {
            buffer.writeFloat(value.width)
            buffer.writeInt(value.cap)
            buffer.writeInt(value.join)
            buffer.writeFloat(value.miterLimit)
            buffer.writeNullable(value.dash) { buffer.writeList(it) { buffer.writeFloat(it) } }
            buffer.writeFloat(value.dashPhase)
        }
    }
    override fun print(printer: PrettyPrinter) {
        printer.println("LxStroke (")
        printer.indent {
            print("width = "); width.print(printer); println()
            print("cap = "); cap.print(printer); println()
            print("join = "); join.print(printer); println()
            print("miterLimit = "); miterLimit.print(printer); println()
            print("dash = "); dash.print(printer); println()
            print("dashPhase = "); dashPhase.print(printer); println()
        }
        printer.print(")")
    }
}

/** A font by name, style and size. */
data class LxFont(val name: String, val style: Int, val size: Float) : IPrintable {
    companion object : IMarshaller<LxFont> {
        override val _type: KClass<LxFont> = LxFont::class
        override val id: RdId get() = RdId(1884239746082917594L)
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): LxFont {
            val name = buffer.readString()
            val style = buffer.readInt()
            val size = buffer.readFloat()
            return LxFont(name, style, size)
        }
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: LxFont) {
            buffer.writeString(value.name)
            buffer.writeInt(value.style)
            buffer.writeFloat(value.size)
        }
    }
    override fun print(printer: PrettyPrinter) {
        printer.println("LxFont (")
        printer.indent {
            print("name = "); name.print(printer); println()
            print("style = "); style.print(printer); println()
            print("size = "); size.print(printer); println()
        }
        printer.print(")")
    }
}

/** A cursor by its predefined type. */
data class LxCursor(val type: Int) : IPrintable {
    companion object : IMarshaller<LxCursor> {
        override val _type: KClass<LxCursor> = LxCursor::class
        override val id: RdId get() = RdId(-8370693068518471263L)
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer) = LxCursor(buffer.readInt())
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: LxCursor) {
            buffer.writeInt(value.type)
        }
    }
    override fun print(printer: PrettyPrinter) {
        printer.println("LxCursor (")
        printer.indent {
            print("type = "); type.print(printer); println()
        }
        printer.print(")")
    }
}

/** An image the backend sent once; drawn from the client's image cache by its id. */
data class LxImage(val imageId: Long, val width: Int, val height: Int) : IPrintable {
    companion object : IMarshaller<LxImage> {
        override val _type: KClass<LxImage> = LxImage::class
        override val id: RdId get() = RdId(-4919616311456461608L)
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): LxImage {
            val imageId = buffer.readLong()
            val width = buffer.readInt()
            val height = buffer.readInt()
            return LxImage(imageId, width, height)
        }
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: LxImage) {
            buffer.writeLong(value.imageId)
            buffer.writeInt(value.width)
            buffer.writeInt(value.height)
        }
    }
    override fun print(printer: PrettyPrinter) {
        printer.println("LxImage (")
        printer.indent {
            print("imageId = "); imageId.print(printer); println()
            print("width = "); width.print(printer); println()
            print("height = "); height.print(printer); println()
        }
        printer.print(")")
    }
}

/** The screen a panel shows on: its bounds and scale. */
data class LxGraphicsConfiguration(val bounds: LxRect, val scale: Double) : IPrintable {
    companion object : IMarshaller<LxGraphicsConfiguration> {
        override val _type: KClass<LxGraphicsConfiguration> = LxGraphicsConfiguration::class
        override val id: RdId get() = RdId(5502653834933488102L)
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer) = LxGraphicsConfiguration(LxRect.read(ctx, buffer), buffer.readDouble())
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: LxGraphicsConfiguration) {
            LxRect.write(ctx, buffer, value.bounds)
            buffer.writeDouble(value.scale)
        }
    }
    override fun print(printer: PrettyPrinter) {
        printer.println("LxGraphicsConfiguration (")
        printer.indent {
            print("bounds = "); bounds.print(printer); println()
            print("scale = "); scale.print(printer); println()
        }
        printer.print(")")
    }
}

/** The id of a component the client draws itself inside a backend-drawn panel. */
data class LxLocalComponentId(val id: Int) : IPrintable {
    companion object : IMarshaller<LxLocalComponentId> {
        override val _type: KClass<LxLocalComponentId> = LxLocalComponentId::class
        override val id: RdId get() = RdId(-85859361925973168L)
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer) = LxLocalComponentId(buffer.readInt())
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: LxLocalComponentId) {
            buffer.writeInt(value.id)
        }
    }
    override fun print(printer: PrettyPrinter) {
        printer.println("LxLocalComponentId (")
        printer.indent {
            print("id = "); id.print(printer); println()
        }
        printer.print(")")
    }
}

/** The text antialiasing a drawing uses. */
enum class LxTextAntialiasing {
    Default,
    Off,
    On,
    Gasp,
    LcdHrgb,
    LcdHbgr,
    LcdVrgb,
    LcdVbgr;

    companion object : IMarshaller<LxTextAntialiasing> {
        val marshaller: UniversalMarshaller<LxTextAntialiasing> = FrameworkMarshallers.enum<LxTextAntialiasing>()
        override val _type: KClass<LxTextAntialiasing> = LxTextAntialiasing::class
        override val id: RdId get() = RdId(-1062096016272830205L)
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): LxTextAntialiasing = marshaller.read(ctx, buffer)
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: LxTextAntialiasing) = marshaller.write(ctx, buffer, value)
    }
}

/** Which side lays out a backend-drawn panel. */
enum class LuxLayoutSource {
    Frontend,
    Backend;

    companion object : IMarshaller<LuxLayoutSource> {
        val marshaller: UniversalMarshaller<LuxLayoutSource> = FrameworkMarshallers.enum<LuxLayoutSource>()
        override val _type: KClass<LuxLayoutSource> = LuxLayoutSource::class
        override val id: RdId get() = RdId(5441365588241974273L)
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): LuxLayoutSource = marshaller.read(ctx, buffer)
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: LuxLayoutSource) = marshaller.write(ctx, buffer, value)
    }
}
