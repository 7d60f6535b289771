package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.IUnknownInstance
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import kotlin.reflect.KClass

/**
 * Holds an instance of a subtype of MouseEventModel unknown to this side, to write it back
 * unchanged.
 */
class MouseEventModel_Unknown (
    id: Int,
    modifiersEx: Int,
    x: Int,
    y: Int,
    clickCount: Int,
    button: Int,
    componentRect: ComponentRect,
    componentId: String?,
    override val unknownId: RdId,
    val unknownBytes: ByteArray
) : MouseEventModel(id, modifiersEx, x, y, clickCount, button, componentRect, componentId), IUnknownInstance {
    //companion
    
    companion object : IMarshaller<MouseEventModel_Unknown> {
        override val _type: KClass<MouseEventModel_Unknown> = MouseEventModel_Unknown::class
        override val id: RdId get() = RdId(1853722880372712409L)
        
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): MouseEventModel_Unknown  {
            // Unknown instances come only from readUnknownInstance, which knows their size.
            throw NotImplementedError("Unknown instances should not be read via serializer")
        }
        
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: MouseEventModel_Unknown)  {
            MouseEventModel.write(ctx, buffer, value)
            buffer.writeByteArrayRaw(value.unknownBytes)
        }
    }
    //equals trait
    override fun equals(other: Any?): Boolean  =
        super.equals(other) && unknownId == (other as MouseEventModel_Unknown).unknownId && unknownBytes.contentEquals(other.unknownBytes)
    //hash code trait
    override fun hashCode(): Int  = (super.hashCode()*31 + unknownId.hashCode())*31 + unknownBytes.contentHashCode()
}
