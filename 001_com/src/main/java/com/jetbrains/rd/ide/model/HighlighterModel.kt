package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.IAbstractDeclaration
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.IUnknownInstance
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.framework.readNullable
import com.jetbrains.rd.framework.writeNullable
import com.jetbrains.rd.util.string.IPrintable
import com.jetbrains.rd.util.string.PrettyPrinter
import com.jetbrains.rd.util.string.print
import kotlin.reflect.KClass

/**
 * A highlighter the backend puts on a document; its kinds are subtypes.
 */
abstract class HighlighterModel : IPrintable {
    companion object : IAbstractDeclaration<HighlighterModel> {
        override fun readUnknownInstance(ctx: SerializationCtx, buffer: AbstractBuffer, unknownId: RdId, size: Int): HighlighterModel {
            val unknownBytes = ByteArray(size)
            buffer.readByteArrayRaw(unknownBytes)
            return HighlighterModel_Unknown(unknownId, unknownBytes)
        }
    }
}

/**
 * Holds an instance of a subtype of HighlighterModel unknown to this side, to write it back unchanged.
 */
class HighlighterModel_Unknown(
    override val unknownId: RdId,
    val unknownBytes: ByteArray
) : HighlighterModel(), IUnknownInstance {
    companion object : IMarshaller<HighlighterModel_Unknown> {
        override val _type: KClass<HighlighterModel_Unknown> = HighlighterModel_Unknown::class
        override val id: RdId get() = RdId(6893618227314431553L)

        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): HighlighterModel_Unknown =
            throw NotImplementedError("Unknown instances should not be read via serializer")

        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: HighlighterModel_Unknown) =
            buffer.writeByteArrayRaw(value.unknownBytes)
    }

    override fun equals(other: Any?): Boolean =
        this === other || other is HighlighterModel_Unknown && unknownId == other.unknownId && unknownBytes.contentEquals(other.unknownBytes)

    override fun hashCode(): Int = unknownId.hashCode() * 31 + unknownBytes.contentHashCode()

    override fun print(printer: PrettyPrinter) = printer.print("HighlighterModel_Unknown ($unknownId)")
}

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
    val info: HighlightInfoModel?
) : HighlighterModel() {
    companion object : IMarshaller<DefaultHighlighterModel> {
        override val _type: KClass<DefaultHighlighterModel> = DefaultHighlighterModel::class
        override val id: RdId get() = RdId(3158468245402766949L)

        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): DefaultHighlighterModel =
            DefaultHighlighterModel(buffer.readNullable { HighlightInfoModel.read(ctx, buffer) })

        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: DefaultHighlighterModel) =
            buffer.writeNullable(value.info) { HighlightInfoModel.write(ctx, buffer, it) }
    }

    override fun equals(other: Any?): Boolean = this === other || other is DefaultHighlighterModel && info == other.info

    override fun hashCode(): Int = info?.hashCode() ?: 0

    override fun print(printer: PrettyPrinter) {
        printer.println("DefaultHighlighterModel (")
        printer.indent { print("info = "); info.print(printer); println() }
        printer.print(")")
    }
}
