package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.framework.readNullable
import com.jetbrains.rd.framework.writeNullable
import com.jetbrains.rd.util.string.IPrintable
import com.jetbrains.rd.util.string.PrettyPrinter
import com.jetbrains.rd.util.string.print
import kotlin.reflect.KClass

/** What the backend knows about a highlight: whether it comes from an injected language. */
data class HighlightInfoModel(
    val isFromInjection: Boolean
) : IPrintable {
    companion object : IMarshaller<HighlightInfoModel> {
        override val _type: KClass<HighlightInfoModel> = HighlightInfoModel::class
        override val id: RdId get() = RdId(-4119735561744416913L)

        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): HighlightInfoModel = HighlightInfoModel(buffer.readBoolean())

        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: HighlightInfoModel) = buffer.writeBoolean(value.isFromInjection)
    }

    override fun print(printer: PrettyPrinter) {
        printer.println("HighlightInfoModel (")
        printer.indent { print("isFromInjection = "); isFromInjection.print(printer); println() }
        printer.print(")")
    }
}

/** A highlighter of the daemon, with its highlight info when it has one. */
class DefaultHighlighterModel(
    base: HighlighterModel,
    val info: HighlightInfoModel?
) : HighlighterModel(base.id, base.start, base.end, base.documentVersion, base.properties, base.isGreedyToLeft, base.isGreedyToRight, base.textToHighlight) {
    companion object : IMarshaller<DefaultHighlighterModel> {
        override val _type: KClass<DefaultHighlighterModel> = DefaultHighlighterModel::class
        override val id: RdId get() = RdId(3158468245402766949L)

        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): DefaultHighlighterModel =
            DefaultHighlighterModel(HighlighterModel.read(ctx, buffer), buffer.readNullable { HighlightInfoModel.read(ctx, buffer) })

        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: DefaultHighlighterModel) {
            HighlighterModel.write(ctx, buffer, value)
            buffer.writeNullable(value.info) { HighlightInfoModel.write(ctx, buffer, it) }
        }
    }

    override fun equals(other: Any?): Boolean = super.equals(other) && info == (other as DefaultHighlighterModel).info

    override fun hashCode(): Int = super.hashCode() * 31 + (info?.hashCode() ?: 0)

    override fun print(printer: PrettyPrinter) {
        super.print(printer)
        printer.print(" with info = "); info.print(printer)
    }
}
