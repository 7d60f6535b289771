/*
 * Serves as the abstract base for document extension model types. Its companion turns an instance
 * of an unrecognized subtype into a DocumentExtension_Unknown that keeps that instance's raw
 * bytes.
 */
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.IAbstractDeclaration
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.framework.base.RdBindableBase
import com.jetbrains.rd.framework.base.withId



abstract class DocumentExtension : RdBindableBase() {
    
    companion object : IAbstractDeclaration<DocumentExtension> {
        override fun readUnknownInstance(ctx: SerializationCtx, buffer: AbstractBuffer, unknownId: RdId, size: Int): DocumentExtension   {
            val position = buffer.position
            val rdid = RdId.read(buffer)
            // size counts from where reading started, so the bytes the id used are subtracted. For
            // example, if the id moves position from 100 to 108 and size is 20, the array gets 12
            // bytes.
            val unknownBytes = ByteArray(position + size - buffer.position)
            @Suppress("UsePropertyAccessSyntax")
            buffer.readByteArrayRaw(unknownBytes)
            return DocumentExtension_Unknown(unknownId, unknownBytes).withId(rdid)
        }
        
    }
}
