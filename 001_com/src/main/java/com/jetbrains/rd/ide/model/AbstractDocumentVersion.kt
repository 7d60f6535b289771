package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.IAbstractDeclaration
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.util.string.IPrintable

/**
 * Version of a document; subtypes tell how versions are counted.
 */
abstract class AbstractDocumentVersion : IPrintable {
    //companion
    
    companion object : IAbstractDeclaration<AbstractDocumentVersion> {
        /**
         * Keeps an instance of a subtype this side does not know: its known fields, then the rest
         * as raw bytes.
         */
        override fun readUnknownInstance(ctx: SerializationCtx, buffer: AbstractBuffer, unknownId: RdId, size: Int): AbstractDocumentVersion  {
            val unknownBytes = ByteArray(size)
            buffer.readByteArrayRaw(unknownBytes)
            return AbstractDocumentVersion_Unknown(unknownId, unknownBytes)
        }
    }
}
