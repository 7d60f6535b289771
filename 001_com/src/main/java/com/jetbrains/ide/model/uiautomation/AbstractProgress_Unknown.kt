package com.jetbrains.ide.model.uiautomation

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.IUnknownInstance
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.util.string.PrettyPrinter
import kotlin.reflect.KClass

/**
 * An AbstractProgress of a kind this side does not know: its id is kept on the entity, the rest as
 * bytes.
 */
class AbstractProgress_Unknown (
    override val unknownId: RdId,
    val unknownBytes: ByteArray
) : AbstractProgress(), IUnknownInstance {
    //companion

    companion object : IMarshaller<AbstractProgress_Unknown> {
        override val _type: KClass<AbstractProgress_Unknown> = AbstractProgress_Unknown::class
        override val id: RdId get() = RdId(-6390331938339717407L)

        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): AbstractProgress_Unknown {
            throw NotImplementedError("Unknown instances should not be read via serializer")
        }

        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: AbstractProgress_Unknown) {
            value.rdid.write(buffer)
            buffer.writeByteArrayRaw(value.unknownBytes)
        }
    }
    //pretty print
    override fun print(printer: PrettyPrinter) {
        printer.println("AbstractProgress_Unknown (")
        printer.print(")")
    }
    //deepClone
    override fun deepClone(): AbstractProgress_Unknown {
        return AbstractProgress_Unknown(
            unknownId,
            unknownBytes
        )
    }
}
