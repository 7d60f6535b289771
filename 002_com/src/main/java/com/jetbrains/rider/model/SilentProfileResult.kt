package com.jetbrains.rider.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.IAbstractDeclaration
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.util.string.IPrintable

/**
 * The profile to clean up with silently, or all profiles when the user must choose.
 */
abstract class SilentProfileResult : IPrintable {
    //companion
    
    companion object : IAbstractDeclaration<SilentProfileResult> {
        override fun readUnknownInstance(ctx: SerializationCtx, buffer: AbstractBuffer, unknownId: RdId, size: Int): SilentProfileResult  {
            val unknownBytes = ByteArray(size)
            buffer.readByteArrayRaw(unknownBytes)
            return SilentProfileResult_Unknown(unknownId, unknownBytes)
        }
    }
}
