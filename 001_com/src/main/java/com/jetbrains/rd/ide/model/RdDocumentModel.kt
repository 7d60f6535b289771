package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.framework.base.RdBindableBase
import com.jetbrains.rd.framework.base.deepClonePolymorphic
import com.jetbrains.rd.framework.base.withId
import com.jetbrains.rd.framework.readList
import com.jetbrains.rd.framework.writeList
import com.jetbrains.rd.util.string.PrettyPrinter
import com.jetbrains.rd.util.string.print
import kotlin.reflect.KClass

/**
 * Model of a document: the extensions attached to it.
 */
class RdDocumentModel (
    val extensions: List<DocumentExtension>
) : RdBindableBase() {
    //companion
    
    companion object : IMarshaller<RdDocumentModel> {
        override val _type: KClass<RdDocumentModel> = RdDocumentModel::class
        override val id: RdId get() = RdId(8668970337564933268L)
        
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): RdDocumentModel  {
            val _id = RdId.read(buffer)
            val extensions = buffer.readList { ctx.serializers.readPolymorphic<DocumentExtension>(ctx, buffer, DocumentExtension) }
            return RdDocumentModel(extensions).withId(_id)
        }
        
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: RdDocumentModel)  {
            value.rdid.write(buffer)
            buffer.writeList(value.extensions) { v -> ctx.serializers.writePolymorphic(ctx, buffer, v) }
        }
    }
    //initializer
    init {
        bindableChildren.add("extensions" to extensions)
    }
    
    //pretty print
    override fun print(printer: PrettyPrinter)  {
        printer.println("RdDocumentModel (")
        printer.indent {
            print("extensions = "); extensions.print(printer); println()
        }
        printer.print(")")
    }
    //deepClone
    override fun deepClone(): RdDocumentModel   {
        return RdDocumentModel(
            extensions.deepClonePolymorphic()
        )
    }
}
