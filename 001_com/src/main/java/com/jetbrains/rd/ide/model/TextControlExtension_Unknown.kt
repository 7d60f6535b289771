package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.IUnknownInstance
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.util.string.PrettyPrinter
import kotlin.reflect.KClass

/**
 * Holds an instance of a subtype of TextControlExtension unknown to this side, to write it back
 * unchanged.
 */
class TextControlExtension_Unknown (
    override val unknownId: RdId,
    val unknownBytes: ByteArray
) : TextControlExtension(), IUnknownInstance {
    //companion
    
    companion object : IMarshaller<TextControlExtension_Unknown> {
        override val _type: KClass<TextControlExtension_Unknown> = TextControlExtension_Unknown::class
        override val id: RdId get() = RdId(3397386225018727841L)
        
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): TextControlExtension_Unknown  {
            // Unknown instances come only from readUnknownInstance, which knows their size.
            throw NotImplementedError("Unknown instances should not be read via serializer")
        }
        
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: TextControlExtension_Unknown)  {
            value.rdid.write(buffer)
            buffer.writeByteArrayRaw(value.unknownBytes)
        }
    }
    //pretty print
    override fun print(printer: PrettyPrinter)  {
        printer.println("TextControlExtension_Unknown (")
        printer.print(")")
    }
    //deepClone
    override fun deepClone(): TextControlExtension_Unknown   {
        return TextControlExtension_Unknown(unknownId, unknownBytes)
    }
}
