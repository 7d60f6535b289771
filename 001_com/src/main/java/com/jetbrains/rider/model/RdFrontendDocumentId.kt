package com.jetbrains.rider.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.ide.model.RdDocumentId
import com.jetbrains.rd.util.string.PrettyPrinter
import com.jetbrains.rd.util.string.print
import kotlin.reflect.KClass

/**
 * Id of a document the frontend opened, numbered by the frontend.
 */
class RdFrontendDocumentId (
    val documentId: Int
) : RdDocumentId() {
    //companion
    
    companion object : IMarshaller<RdFrontendDocumentId> {
        override val _type: KClass<RdFrontendDocumentId> = RdFrontendDocumentId::class
        override val id: RdId get() = RdId(-5847574391937899782L)
        
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): RdFrontendDocumentId  {
            val documentId = buffer.readInt()
            return RdFrontendDocumentId(documentId)
        }
        
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: RdFrontendDocumentId)  {
            buffer.writeInt(value.documentId)
        }
    }
    //equals trait
    override fun equals(other: Any?): Boolean  {
        if (this === other) return true
        if (other == null || other::class != this::class) return false
        
        other as RdFrontendDocumentId
        
        if (documentId != other.documentId) return false
        
        return true
    }
    //hash code trait
    override fun hashCode(): Int  {
        var __r = 0
        __r = __r*31 + documentId.hashCode()
        return __r
    }
    //pretty print
    override fun print(printer: PrettyPrinter)  {
        printer.println("RdFrontendDocumentId (")
        printer.indent {
            print("documentId = "); documentId.print(printer); println()
        }
        printer.print(")")
    }
    override fun toString() = PrettyPrinter().singleLine().also { print(it) }.toString()
}
