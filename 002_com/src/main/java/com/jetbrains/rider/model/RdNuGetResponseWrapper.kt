package com.jetbrains.rider.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.IAbstractDeclaration
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.util.string.IPrintable

/**
 * The answer of a NuGet request: a success with its response, or a failure with its message.
 */
abstract class RdNuGetResponseWrapper : IPrintable {
    //companion
    
    companion object : IAbstractDeclaration<RdNuGetResponseWrapper> {
        override fun readUnknownInstance(ctx: SerializationCtx, buffer: AbstractBuffer, unknownId: RdId, size: Int): RdNuGetResponseWrapper  {
            val unknownBytes = ByteArray(size)
            buffer.readByteArrayRaw(unknownBytes)
            return RdNuGetResponseWrapper_Unknown(unknownId, unknownBytes)
        }
    }
}
