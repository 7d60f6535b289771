/*
 * Serves as the abstract bindable base for view models. Its companion reads an instance of an
 * unrecognised subtype by taking the leading RdId and keeping the remaining bytes raw. It wraps
 * them in ProtoViewModel_Unknown together with the unknown type id.
 */
package com.jetbrains.ide.model.popups

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.IAbstractDeclaration
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.framework.base.RdBindableBase
import com.jetbrains.rd.framework.base.withId

abstract class ProtoViewModel : RdBindableBase() {
    //companion
    
    companion object : IAbstractDeclaration<ProtoViewModel> {
        override fun readUnknownInstance(ctx: SerializationCtx, buffer: AbstractBuffer, unknownId: RdId, size: Int): ProtoViewModel   {
            val startPosition = buffer.position
            val id = RdId.read(buffer)
            // remaining bytes of the object are kept raw for the unknown subtype
            val unknownBytes = ByteArray(startPosition + size - buffer.position)
            buffer.readByteArrayRaw(unknownBytes)
            return ProtoViewModel_Unknown(unknownId, unknownBytes).withId(id) as ProtoViewModel
        }
        
        
    }
}
