package com.jetbrains.ide.model.popups

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.IUnknownInstance
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.util.string.PrettyPrinter
import kotlin.reflect.KClass

/**
 * Holds an instance of a subtype of ProtoViewModel unknown to this side, to write it back
 * unchanged.
 */
class ProtoViewModel_Unknown (
    override val unknownId: RdId,
    val unknownBytes: ByteArray
) : ProtoViewModel(), IUnknownInstance {
    //companion
    
    companion object : IMarshaller<ProtoViewModel_Unknown> {
        override val _type: KClass<ProtoViewModel_Unknown> = ProtoViewModel_Unknown::class
        override val id: RdId get() = RdId(1102257464809462594L)
        
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): ProtoViewModel_Unknown  {
            // Unknown instances come only from readUnknownInstance, which knows their size.
            throw NotImplementedError("Unknown instances should not be read via serializer")
        }
        
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: ProtoViewModel_Unknown)  {
            value.rdid.write(buffer)
            buffer.writeByteArrayRaw(value.unknownBytes)
        }
    }
    //pretty print
    override fun print(printer: PrettyPrinter)  {
        printer.println("ProtoViewModel_Unknown (")
        printer.print(")")
    }
    //deepClone
    override fun deepClone(): ProtoViewModel_Unknown   {
        return ProtoViewModel_Unknown(unknownId, unknownBytes)
    }
}
