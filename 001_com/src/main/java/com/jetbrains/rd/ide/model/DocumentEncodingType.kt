/*
 * Lists the kinds of document text encoding. Its companion acts as the marshaller for the enum by
 * forwarding read and write to a framework enum marshaller.
 */
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.FrameworkMarshallers
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import kotlin.reflect.KClass


enum class DocumentEncodingType {
    ASCII, 
    ISO88591, 
    UTF8, 
    UTF16BE, 
    UTF16LE, 
    UTF32BE, 
    UTF32LE, 
    ByName;
    companion object : IMarshaller<DocumentEncodingType> {
        /**
         * Both overrides below go through this one instance, so reading and writing always use the
         * same enum encoding.
         */
        val marshaller = FrameworkMarshallers.enum<DocumentEncodingType>()
    
        override val _type: KClass<DocumentEncodingType> = DocumentEncodingType::class
    
        override val id: RdId = RdId(3593812600661610651)
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: DocumentEncodingType) = marshaller.write(ctx, buffer, value)
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): DocumentEncodingType = marshaller.read(ctx, buffer)
    }
}
