package com.jetbrains.ide.model.popups

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.IUnknownInstance
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.util.string.PrettyPrinter
import kotlin.reflect.KClass

/**
 * Holds an instance of a subtype of IRdPopupMenuModel unknown to this side, to write it back
 * unchanged.
 */
class IRdPopupMenuModel_Unknown (
    override val unknownId: RdId,
    val unknownBytes: ByteArray
) : IRdPopupMenuModel(), IUnknownInstance {
    //companion
    
    companion object : IMarshaller<IRdPopupMenuModel_Unknown> {
        override val _type: KClass<IRdPopupMenuModel_Unknown> = IRdPopupMenuModel_Unknown::class
        override val id: RdId get() = RdId(-3721839956626828349L)
        
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): IRdPopupMenuModel_Unknown  {
            // Unknown instances come only from readUnknownInstance, which knows their size.
            throw NotImplementedError("Unknown instances should not be read via serializer")
        }
        
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: IRdPopupMenuModel_Unknown)  {
            value.rdid.write(buffer)
            buffer.writeByteArrayRaw(value.unknownBytes)
        }
    }
    //pretty print
    override fun print(printer: PrettyPrinter)  {
        printer.println("IRdPopupMenuModel_Unknown (")
        printer.print(")")
    }
    //deepClone
    override fun deepClone(): IRdPopupMenuModel_Unknown   {
        return IRdPopupMenuModel_Unknown(unknownId, unknownBytes)
    }
}
