package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.FrameworkMarshallers
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.framework.UniversalMarshaller
import com.jetbrains.rd.framework.readFloat
import com.jetbrains.rd.framework.readList
import com.jetbrains.rd.framework.writeFloat
import com.jetbrains.rd.framework.writeList
import com.jetbrains.rd.ide.model.LxTextAntialiasing
import com.jetbrains.rd.util.string.IPrintable
import com.jetbrains.rd.util.string.PrettyPrinter
import com.jetbrains.rd.util.string.print
import kotlin.reflect.KClass

/** Which font the metrics are of. */
enum class FontType {
    UI,
    Editor,
    Monospaced;

    companion object : IMarshaller<FontType> {
        val marshaller: UniversalMarshaller<FontType> = FrameworkMarshallers.enum<FontType>()
        override val _type: KClass<FontType> = FontType::class
        override val id: RdId get() = RdId(-5191069376232826194L)
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): FontType = marshaller.read(ctx, buffer)
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: FontType) = marshaller.write(ctx, buffer, value)
    }
}

/** What a set of font metrics was measured for. */
data class FontMetricsKey(val fontType: FontType, val style: Int, val fontSize: Float, val monitorScale: Float, val antiAliasing: LxTextAntialiasing, val fractionalMetrics: Boolean) : IPrintable {
    companion object : IMarshaller<FontMetricsKey> {
        override val _type: KClass<FontMetricsKey> = FontMetricsKey::class
        override val id: RdId get() = RdId(-8693510151214862070L)
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): FontMetricsKey {
            val fontType = FontType.read(ctx, buffer)
            val style = buffer.readInt()
            val fontSize = buffer.readFloat()
            val monitorScale = buffer.readFloat()
            val antiAliasing = LxTextAntialiasing.read(ctx, buffer)
            val fractionalMetrics = buffer.readBoolean()
            return FontMetricsKey(fontType, style, fontSize, monitorScale, antiAliasing, fractionalMetrics)
        }
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: FontMetricsKey) {
            FontType.write(ctx, buffer, value.fontType)
            buffer.writeInt(value.style)
            buffer.writeFloat(value.fontSize)
            buffer.writeFloat(value.monitorScale)
            LxTextAntialiasing.write(ctx, buffer, value.antiAliasing)
            buffer.writeBoolean(value.fractionalMetrics)
        }
    }
    override fun print(printer: PrettyPrinter) {
        printer.println("FontMetricsKey (")
        printer.indent {
            print("fontType = "); fontType.print(printer); println()
            print("style = "); style.print(printer); println()
            print("fontSize = "); fontSize.print(printer); println()
            print("monitorScale = "); monitorScale.print(printer); println()
            print("antiAliasing = "); antiAliasing.print(printer); println()
            print("fractionalMetrics = "); fractionalMetrics.print(printer); println()
        }
        printer.print(")")
    }
}

/** The advances of the ASCII characters, and of one CJK and one Hangul character. */
data class CharacterAdvances(val asciiAdvances: FloatArray, val cjkAdvance: Float, val hangulAdvance: Float) : IPrintable {
    companion object : IMarshaller<CharacterAdvances> {
        override val _type: KClass<CharacterAdvances> = CharacterAdvances::class
        override val id: RdId get() = RdId(8972370281544718556L)
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): CharacterAdvances {
            val asciiAdvances = buffer.readList { buffer.readFloat() }.toFloatArray()
            val cjkAdvance = buffer.readFloat()
            val hangulAdvance = buffer.readFloat()
            return CharacterAdvances(asciiAdvances, cjkAdvance, hangulAdvance)
        }
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: CharacterAdvances) {
            buffer.writeList(value.asciiAdvances.toList()) { buffer.writeFloat(it) }
            buffer.writeFloat(value.cjkAdvance)
            buffer.writeFloat(value.hangulAdvance)
        }
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other::class != this::class) return false
        other as CharacterAdvances
        if (!asciiAdvances.contentEquals(other.asciiAdvances)) return false
        if (cjkAdvance != other.cjkAdvance) return false
        if (hangulAdvance != other.hangulAdvance) return false
        return true
    }
    override fun hashCode(): Int {
        var __r = 0
        __r = __r*31 + asciiAdvances.contentHashCode()
        __r = __r*31 + cjkAdvance.hashCode()
        __r = __r*31 + hangulAdvance.hashCode()
        return __r
    }
    override fun print(printer: PrettyPrinter) {
        printer.println("CharacterAdvances (")
        printer.indent {
            print("asciiAdvances = "); asciiAdvances.toList().print(printer); println()
            print("cjkAdvance = "); cjkAdvance.print(printer); println()
            print("hangulAdvance = "); hangulAdvance.print(printer); println()
        }
        printer.print(")")
    }
}

/** The character advances measured for a key. */
data class FontMetrics(val key: FontMetricsKey, val advances: CharacterAdvances) : IPrintable {
    companion object : IMarshaller<FontMetrics> {
        override val _type: KClass<FontMetrics> = FontMetrics::class
        override val id: RdId get() = RdId(-5422160502831229966L)
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer) = FontMetrics(FontMetricsKey.read(ctx, buffer), CharacterAdvances.read(ctx, buffer))
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: FontMetrics) {
            FontMetricsKey.write(ctx, buffer, value.key)
            CharacterAdvances.write(ctx, buffer, value.advances)
        }
    }
    override fun print(printer: PrettyPrinter) {
        printer.println("FontMetrics (")
        printer.indent {
            print("key = "); key.print(printer); println()
            print("advances = "); advances.print(printer); println()
        }
        printer.print(")")
    }
}

/** How the client renders text, and the font metrics it measured, so the host lays text out alike. */
data class RemoteTextRenderingProperties(val uiAntialiasing: LxTextAntialiasing, val uiFractionalMetrics: Boolean, val editorAntialiasing: LxTextAntialiasing, val editorFractionalMetrics: Boolean, val fontMetrics: List<FontMetrics>) : IPrintable {
    companion object : IMarshaller<RemoteTextRenderingProperties> {
        override val _type: KClass<RemoteTextRenderingProperties> = RemoteTextRenderingProperties::class
        override val id: RdId get() = RdId(-8197621230666133856L)
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): RemoteTextRenderingProperties {
            val uiAntialiasing = LxTextAntialiasing.read(ctx, buffer)
            val uiFractionalMetrics = buffer.readBoolean()
            val editorAntialiasing = LxTextAntialiasing.read(ctx, buffer)
            val editorFractionalMetrics = buffer.readBoolean()
            val fontMetrics = buffer.readList { FontMetrics.read(ctx, buffer) }
            return RemoteTextRenderingProperties(uiAntialiasing, uiFractionalMetrics, editorAntialiasing, editorFractionalMetrics, fontMetrics)
        }
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: RemoteTextRenderingProperties) {
            LxTextAntialiasing.write(ctx, buffer, value.uiAntialiasing)
            buffer.writeBoolean(value.uiFractionalMetrics)
            LxTextAntialiasing.write(ctx, buffer, value.editorAntialiasing)
            buffer.writeBoolean(value.editorFractionalMetrics)
            buffer.writeList(value.fontMetrics) { FontMetrics.write(ctx, buffer, it) }
        }
    }
    override fun print(printer: PrettyPrinter) {
        printer.println("RemoteTextRenderingProperties (")
        printer.indent {
            print("uiAntialiasing = "); uiAntialiasing.print(printer); println()
            print("uiFractionalMetrics = "); uiFractionalMetrics.print(printer); println()
            print("editorAntialiasing = "); editorAntialiasing.print(printer); println()
            print("editorFractionalMetrics = "); editorFractionalMetrics.print(printer); println()
            print("fontMetrics = "); fontMetrics.print(printer); println()
        }
        printer.print(")")
    }
}
