package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.IAbstractDeclaration
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.util.string.IPrintable

/**
 * Argument of a request for the children of a value.
 */
abstract class ComputeChildrenArgBase : IPrintable {
    //companion
    
    companion object : IAbstractDeclaration<ComputeChildrenArgBase> {
        /**
         * Keeps an instance of a subtype this side does not know: its known fields, then the rest
         * as raw bytes.
         */
        override fun readUnknownInstance(ctx: SerializationCtx, buffer: AbstractBuffer, unknownId: RdId, size: Int): ComputeChildrenArgBase  {
            val unknownBytes = ByteArray(size)
            buffer.readByteArrayRaw(unknownBytes)
            return ComputeChildrenArgBase_Unknown(unknownId, unknownBytes)
        }
    }
}
