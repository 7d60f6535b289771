/*
 * Describes a document's text encoding as a bindable model value made of an encoding kind, a
 * byte-order-mark flag and a name. Its companion marshaller writes the object's RdId first, then
 * type, withBom and name, and reads them back in the same order. Any change to one side's order
 * must be made on the other side too.
 */
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.framework.readBool
import com.jetbrains.rd.framework.readEnum
import com.jetbrains.rd.framework.writeBool
import com.jetbrains.rd.framework.writeEnum
import com.jetbrains.rd.framework.base.RdBindableBase
import com.jetbrains.rd.framework.base.withId
import com.jetbrains.rd.util.string.PrettyPrinter
import com.jetbrains.rd.util.string.print
import kotlin.reflect.KClass


class DocumentEncoding (
    val type: DocumentEncodingType,
    val withBom: Boolean,
    val name: String
) : RdBindableBase() {
    
    companion object : IMarshaller<DocumentEncoding> {
        override val _type: KClass<DocumentEncoding> = DocumentEncoding::class
        override val id: RdId = RdId(-5314215443380251199)
    
        @Suppress("UNCHECKED_CAST")
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): DocumentEncoding  {
            // the bindable's own id precedes the payload
            val rdid = RdId.read(buffer)
            // The RdId read first is attached through withId, so the rebuilt object keeps the
            // sender's identity.
            return DocumentEncoding(
                buffer.readEnum<DocumentEncodingType>(),
                buffer.readBool(),
                buffer.readString()
            ).withId(rdid)
        }
    
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: DocumentEncoding)  {
            value.rdid.write(buffer)
            buffer.writeEnum(value.type)
            buffer.writeBool(value.withBom)
            buffer.writeString(value.name)
        }
        
    }
    override fun print(printer: PrettyPrinter)  {
        printer.println("DocumentEncoding (")
        printer.indent {
            print("type = "); type.print(printer); println()
            print("withBom = "); withBom.print(printer); println()
            print("name = "); name.print(printer); println()
        }
        printer.print(")")
    }
    /**
     * withId is not called here, so the clone does not take over this object's rdid.
     */
    override fun deepClone(): DocumentEncoding   {
        return DocumentEncoding(
            type,
            withBom,
            name
        )
    }
}
