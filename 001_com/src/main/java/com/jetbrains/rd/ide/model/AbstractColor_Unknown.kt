package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.IUnknownInstance
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.util.string.PrettyPrinter
import com.jetbrains.rd.util.string.print
import kotlin.reflect.KClass

/**
 * A AbstractColor of a kind this side does not know; its bytes are kept and written back unchanged.
 */
class AbstractColor_Unknown (
    override val unknownId: RdId,
    val unknownBytes: ByteArray
) : AbstractColor(), IUnknownInstance {
    //companion

    companion object : IMarshaller<AbstractColor_Unknown> {
        override val _type: KClass<AbstractColor_Unknown> = AbstractColor_Unknown::class
        override val id: RdId get() = RdId(7160300579904278080L)

        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): AbstractColor_Unknown {
            throw NotImplementedError("Unknown instances should not be read via serializer")
        }

        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: AbstractColor_Unknown) {
            buffer.writeByteArrayRaw(value.unknownBytes)
        }
    }
    //equals trait
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other::class != this::class) return false
        other as AbstractColor_Unknown
        return unknownId == other.unknownId && unknownBytes.contentEquals(other.unknownBytes)
    }
    //hash code trait
    override fun hashCode(): Int = unknownId.hashCode()*31 + unknownBytes.contentHashCode()
    //pretty print
    override fun print(printer: PrettyPrinter) {
        printer.println("AbstractColor_Unknown (")
        printer.print(")")
    }

    override fun toString() = PrettyPrinter().singleLine().also { print(it) }.toString()
}
