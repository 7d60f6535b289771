/*
 * Base for bindable text control extensions. Its companion lets deserialization keep an instance
 * whose type id is unknown by reading that instance's own RdId and copying its remaining bytes
 * into a TextControlExtension_Unknown.
 */
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.IAbstractDeclaration
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.framework.base.RdBindableBase
import com.jetbrains.rd.framework.base.withId

abstract class TextControlExtension : RdBindableBase() {
    companion object : IAbstractDeclaration<TextControlExtension> {
        override fun readUnknownInstance(ctx: SerializationCtx, buffer: AbstractBuffer, unknownId: RdId, size: Int): TextControlExtension {
            val objectStartPosition = buffer.position
            val _id = RdId.read(buffer)
            val bufferPositionAfterId = buffer.position
            
            // The size is counted from the object start, so the id's bytes are subtracted: with
            // size 20 and an id taking 8 bytes, 12 raw bytes remain.
            val unknownBytes = ByteArray(size + objectStartPosition - bufferPositionAfterId)
            buffer.readByteArrayRaw(unknownBytes)
            return TextControlExtension_Unknown(unknownId, unknownBytes).withId(_id)
        }
    }
}
