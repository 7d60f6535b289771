package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.IAbstractDeclaration
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.util.string.IPrintable

/**
 * State an action was started in, which the other side may bring up to date.
 */
abstract class UpgradableActionTimestampModel : IPrintable {
    //companion
    
    companion object : IAbstractDeclaration<UpgradableActionTimestampModel> {
        /**
         * Keeps an instance of a subtype this side does not know: its known fields, then the rest
         * as raw bytes.
         */
        override fun readUnknownInstance(ctx: SerializationCtx, buffer: AbstractBuffer, unknownId: RdId, size: Int): UpgradableActionTimestampModel  {
            val unknownBytes = ByteArray(size)
            buffer.readByteArrayRaw(unknownBytes)
            return UpgradableActionTimestampModel_Unknown(unknownId, unknownBytes)
        }
    }
}
