package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.ide.model.HighlighterModel
import com.jetbrains.rd.util.string.PrettyPrinter
import com.jetbrains.rd.util.string.print
import kotlin.reflect.KClass

/** A highlighter of the backend's syntax highlighting. */
class SyntaxHighlighterModel(
    base: HighlighterModel,
    val isFromInjection: Boolean
) : HighlighterModel(base.id, base.start, base.end, base.documentVersion, base.properties, base.isGreedyToLeft, base.isGreedyToRight, base.textToHighlight) {
    companion object : IMarshaller<SyntaxHighlighterModel> {
        override val _type: KClass<SyntaxHighlighterModel> = SyntaxHighlighterModel::class
        override val id: RdId get() = RdId(-2793516203011969062L)

        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): SyntaxHighlighterModel =
            SyntaxHighlighterModel(HighlighterModel.read(ctx, buffer), buffer.readBoolean())

        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: SyntaxHighlighterModel) {
            HighlighterModel.write(ctx, buffer, value)
            buffer.writeBoolean(value.isFromInjection)
        }
    }

    override fun equals(other: Any?): Boolean = super.equals(other) && isFromInjection == (other as SyntaxHighlighterModel).isFromInjection

    override fun hashCode(): Int = super.hashCode() * 31 + isFromInjection.hashCode()

    override fun print(printer: PrettyPrinter) {
        super.print(printer)
        printer.print(" from injection = "); isFromInjection.print(printer)
    }
}
