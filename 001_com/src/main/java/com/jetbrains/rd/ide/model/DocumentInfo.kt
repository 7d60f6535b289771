/*
 * Describes an open document by its frontend id, path, length and timestamp as an immutable
 * printable value. The companion marshaller writes these four fields in a fixed order, with the id
 * going through RdFrontendDocumentId's own marshaller, then a string, an int and a long. No RdId
 * is written, unlike the bindable encoding type. Equality and hashing are spelled out over the
 * same four fields.
 */
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.util.string.IPrintable
import com.jetbrains.rd.util.string.PrettyPrinter
import com.jetbrains.rd.util.string.print
import com.jetbrains.rider.model.RdFrontendDocumentId
import kotlin.reflect.KClass


data class DocumentInfo (
    val documentId: RdFrontendDocumentId,
    val path: String,
    val documentLength: Int,
    val timeStamp: Long
) : IPrintable {
    
    companion object : IMarshaller<DocumentInfo> {
        override val _type: KClass<DocumentInfo> = DocumentInfo::class
        override val id: RdId = RdId(-1659675610299993060)
    
        /**
         * The constructor arguments are read in the same order that write emits them.
         */
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): DocumentInfo = DocumentInfo(
            RdFrontendDocumentId.read(ctx, buffer),
            buffer.readString(),
            buffer.readInt(),
            buffer.readLong()
        )
    
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: DocumentInfo)  {
            RdFrontendDocumentId.write(ctx, buffer, value.documentId)
            buffer.writeString(value.path)
            buffer.writeInt(value.documentLength)
            buffer.writeLong(value.timeStamp)
        }
        
    }
    override fun equals(other: Any?): Boolean  {
        if (this === other) return true
        // Exact class equality is required, so an object of any other class is never equal to this
        // one.
        if (other == null || other::class != this::class) return false
        
        other as DocumentInfo
        
        if (documentId != other.documentId) return false
        if (path != other.path) return false
        if (documentLength != other.documentLength) return false
        if (timeStamp != other.timeStamp) return false
        
        return true
    }
    override fun hashCode(): Int  {
        // Starts from 0 and folds in each field with factor 31. Because it covers the same four
        // fields as equals, equal objects always get equal hashes.
        var result = 0
        result = result*31 + documentId.hashCode()
        result = result*31 + path.hashCode()
        result = result*31 + documentLength.hashCode()
        result = result*31 + timeStamp.hashCode()
        return result
    }
    /**
     * Prints each field on its own indented line, and the closing parenthesis is printed without a
     * trailing newline.
     */
    override fun print(printer: PrettyPrinter)  {
        printer.println("DocumentInfo (")
        printer.indent {
            print("documentId = "); documentId.print(printer); println()
            print("path = "); path.print(printer); println()
            print("documentLength = "); documentLength.print(printer); println()
            print("timeStamp = "); timeStamp.print(printer); println()
        }
        printer.print(")")
    }
}
