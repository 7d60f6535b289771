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
    val isFromInjection: Boolean
) : HighlighterModel() {
    companion object : IMarshaller<SyntaxHighlighterModel> {
        override val _type: KClass<SyntaxHighlighterModel> = SyntaxHighlighterModel::class
        override val id: RdId get() = RdId(-2793516203011969062L)

        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): SyntaxHighlighterModel = SyntaxHighlighterModel(buffer.readBoolean())

        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: SyntaxHighlighterModel) = buffer.writeBoolean(value.isFromInjection)
    }

    override fun equals(other: Any?): Boolean = this === other || other is SyntaxHighlighterModel && isFromInjection == other.isFromInjection

    override fun hashCode(): Int = isFromInjection.hashCode()

    override fun print(printer: PrettyPrinter) {
        printer.println("SyntaxHighlighterModel (")
        printer.indent { print("isFromInjection = "); isFromInjection.print(printer); println() }
        printer.print(")")
    }
}
