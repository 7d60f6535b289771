/*
 * Declares a bindable base type whose companion rebuilds payloads of unrecognized subtypes: it
 * reads the object id first, then copies the remaining bytes raw into an AbstractProgress_Unknown
 * that takes that id.
 */
package com.jetbrains.ide.model.uiautomation

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.IAbstractDeclaration
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.framework.base.RdBindableBase
import com.jetbrains.rd.framework.base.withId

abstract class AbstractProgress : RdBindableBase() {
    companion object : IAbstractDeclaration<AbstractProgress> {
        override fun readUnknownInstance(ctx: SerializationCtx, buffer: AbstractBuffer, unknownId: RdId, size: Int): AbstractProgress  {
            val position = buffer.position
            // the bindable id is part of the instance's payload, the rest is kept raw
            val objectId = RdId.read(buffer)
            // The raw length is what is left of size after the id, e.g. size 20 with an 8-byte id
            // leaves 12 bytes.
            val unknownBytes = ByteArray(position + size - buffer.position)
            buffer.readByteArrayRaw(unknownBytes)
            return AbstractProgress_Unknown(unknownId, unknownBytes).withId(objectId)
        }
    }
}
