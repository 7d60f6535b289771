package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.IAbstractDeclaration
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.util.string.IPrintable

/**
 * Mouse event on an inlay; id names the inlay.
 */
abstract class InlayMouseEvent (
    val id: Long
) : IPrintable {
    //companion
    
    companion object : IAbstractDeclaration<InlayMouseEvent> {
        /**
         * Keeps an instance of a subtype this side does not know: its known fields, then the rest
         * as raw bytes.
         */
        override fun readUnknownInstance(ctx: SerializationCtx, buffer: AbstractBuffer, unknownId: RdId, size: Int): InlayMouseEvent  {
            val objectStartPosition = buffer.position
            val id = buffer.readLong()
            val unknownBytes = ByteArray(objectStartPosition + size - buffer.position)
            buffer.readByteArrayRaw(unknownBytes)
            return InlayMouseEvent_Unknown(id, unknownId, unknownBytes)
        }
    }
}
