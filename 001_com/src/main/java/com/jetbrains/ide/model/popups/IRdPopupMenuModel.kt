/*
 * Serves as the abstract bindable base for popup menu models. Its companion handles an incoming
 * subtype id that has no known marshaller by still parsing the leading RdId. It then keeps the
 * rest of that object's bytes untouched in an unknown-subtype instance.
 */
package com.jetbrains.ide.model.popups

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.IAbstractDeclaration
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.framework.base.RdBindableBase
import com.jetbrains.rd.framework.base.withId

abstract class IRdPopupMenuModel : RdBindableBase() {
    //companion
    
    companion object : IAbstractDeclaration<IRdPopupMenuModel> {
        override fun readUnknownInstance(ctx: SerializationCtx, buffer: AbstractBuffer, unknownId: RdId, size: Int): IRdPopupMenuModel   {
            val startPosition = buffer.position
            val id = RdId.read(buffer)
            // remaining bytes of the object are kept raw for the unknown subtype
            val unknownBytes = ByteArray(startPosition + size - buffer.position)
            buffer.readByteArrayRaw(unknownBytes)
            return IRdPopupMenuModel_Unknown(unknownId, unknownBytes).withId(id) as IRdPopupMenuModel
        }
        
        
    }
}
