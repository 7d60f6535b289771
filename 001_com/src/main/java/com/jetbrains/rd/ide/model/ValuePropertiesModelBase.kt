package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.IAbstractDeclaration
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.framework.readBool
import com.jetbrains.rd.framework.readList
import com.jetbrains.rd.framework.readNullable
import com.jetbrains.rd.util.string.IPrintable

/**
 * How a debugger value is shown: its parts, its type and whether it expands.
 */
abstract class ValuePropertiesModelBase (
    val value: List<ValuePresentationPart>,
    val type: String?,
    val hasChildren: Boolean
) : IPrintable {
    //companion
    
    companion object : IAbstractDeclaration<ValuePropertiesModelBase> {
        override fun readUnknownInstance(ctx: SerializationCtx, buffer: AbstractBuffer, unknownId: RdId, size: Int): ValuePropertiesModelBase  {
            val objectStartPosition = buffer.position
            val value = buffer.readList { ValuePresentationPart.read(ctx, buffer) }
            val type = buffer.readNullable { buffer.readString() }
            val hasChildren = buffer.readBool()
            val unknownBytes = ByteArray(objectStartPosition + size - buffer.position)
            buffer.readByteArrayRaw(unknownBytes)
            return ValuePropertiesModelBase_Unknown(value, type, hasChildren, unknownId, unknownBytes)
        }
    }
}
