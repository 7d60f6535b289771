package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.IAbstractDeclaration
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.util.string.IPrintable

/**
 * Event on a declarative inlay hint: the mouse event, the range marker of the hint and its index
 * there.
 */
abstract class DeclarativeHintEvent (
    val mouseEvent: MouseEventModel,
    val rangeMarkerId: Long,
    val hintIndex: Int
) : IPrintable {
    //companion
    
    companion object : IAbstractDeclaration<DeclarativeHintEvent> {
        /**
         * Keeps an instance of a subtype this side does not know: its known fields, then the rest
         * as raw bytes.
         */
        override fun readUnknownInstance(ctx: SerializationCtx, buffer: AbstractBuffer, unknownId: RdId, size: Int): DeclarativeHintEvent  {
            val objectStartPosition = buffer.position
            val mouseEvent = ctx.serializers.readPolymorphic<MouseEventModel>(ctx, buffer, MouseEventModel)
            val rangeMarkerId = buffer.readLong()
            val hintIndex = buffer.readInt()
            val unknownBytes = ByteArray(objectStartPosition + size - buffer.position)
            buffer.readByteArrayRaw(unknownBytes)
            return DeclarativeHintEvent_Unknown(mouseEvent, rangeMarkerId, hintIndex, unknownId, unknownBytes)
        }
    }
}
