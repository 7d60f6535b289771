package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.IAbstractDeclaration
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.util.string.IPrintable

/**
 * A debugger value.
 */
abstract class ValueModelBase (
    val name: String
) : IPrintable {
    //companion
    
    companion object : IAbstractDeclaration<ValueModelBase> {
        override fun readUnknownInstance(ctx: SerializationCtx, buffer: AbstractBuffer, unknownId: RdId, size: Int): ValueModelBase  {
            val objectStartPosition = buffer.position
            val name = buffer.readString()
            val unknownBytes = ByteArray(objectStartPosition + size - buffer.position)
            buffer.readByteArrayRaw(unknownBytes)
            return ValueModelBase_Unknown(name, unknownId, unknownBytes)
        }
    }
}
