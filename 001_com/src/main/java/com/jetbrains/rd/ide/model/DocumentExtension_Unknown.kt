package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.IUnknownInstance
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.util.string.PrettyPrinter
import kotlin.reflect.KClass

/**
 * Holds an instance of a subtype of DocumentExtension unknown to this side, to write it back
 * unchanged.
 */
class DocumentExtension_Unknown (
    override val unknownId: RdId,
    val unknownBytes: ByteArray
) : DocumentExtension(), IUnknownInstance {
    //companion
    
    companion object : IMarshaller<DocumentExtension_Unknown> {
        override val _type: KClass<DocumentExtension_Unknown> = DocumentExtension_Unknown::class
        override val id: RdId get() = RdId(-6983420439349288793L)
        
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): DocumentExtension_Unknown  {
            // Unknown instances come only from readUnknownInstance, which knows their size.
            throw NotImplementedError("Unknown instances should not be read via serializer")
        }
        
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: DocumentExtension_Unknown)  {
            value.rdid.write(buffer)
            buffer.writeByteArrayRaw(value.unknownBytes)
        }
    }
    //pretty print
    override fun print(printer: PrettyPrinter)  {
        printer.println("DocumentExtension_Unknown (")
        printer.print(")")
    }
    //deepClone
    override fun deepClone(): DocumentExtension_Unknown   {
        return DocumentExtension_Unknown(unknownId, unknownBytes)
    }
}
