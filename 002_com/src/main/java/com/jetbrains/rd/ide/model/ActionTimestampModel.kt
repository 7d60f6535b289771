package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.IAbstractDeclaration
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.util.string.IPrintable

/**
 * State an action was started in, sent with the action so the other side can check it still holds.
 */
abstract class ActionTimestampModel : IPrintable {
    //companion
    
    companion object : IAbstractDeclaration<ActionTimestampModel> {
        override fun readUnknownInstance(ctx: SerializationCtx, buffer: AbstractBuffer, unknownId: RdId, size: Int): ActionTimestampModel  {
            val unknownBytes = ByteArray(size)
            buffer.readByteArrayRaw(unknownBytes)
            return ActionTimestampModel_Unknown(unknownId, unknownBytes)
        }
    }
}
