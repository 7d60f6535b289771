package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.IAbstractDeclaration
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.util.string.IPrintable

/**
 * An entity of the value tree, sent with its properties.
 */
abstract class EntityBase : IPrintable {
    //companion
    
    companion object : IAbstractDeclaration<EntityBase> {
        /**
         * Keeps an instance of a subtype this side does not know: its known fields, then the rest
         * as raw bytes.
         */
        override fun readUnknownInstance(ctx: SerializationCtx, buffer: AbstractBuffer, unknownId: RdId, size: Int): EntityBase  {
            val unknownBytes = ByteArray(size)
            buffer.readByteArrayRaw(unknownBytes)
            return EntityBase_Unknown(unknownId, unknownBytes)
        }
    }
}
