/*
 * An enum of two click areas in debug inlays. Its companion is the marshaller: read and write
 * delegate to the framework's enum marshaller, so the wire form follows that marshaller's encoding
 * of the constants.
 */
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.FrameworkMarshallers
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import kotlin.reflect.KClass

enum class DebugClickArea {
    REMOVE_WATCH,
    TEXT;
    
    companion object : IMarshaller<DebugClickArea> {
        val marshaller = FrameworkMarshallers.enum<DebugClickArea>()
        
        override val _type: KClass<DebugClickArea> = DebugClickArea::class
        /**
         * A fixed type id that identifies this enum's marshaller.
         */
        override val id: RdId get() = RdId(2016248899580242965)
        
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): DebugClickArea = marshaller.read(ctx, buffer)
        
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: DebugClickArea) = marshaller.write(ctx, buffer, value)
    }
}
