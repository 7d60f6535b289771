/*
 * Lists the runtimes a runnable project can target and serializes them over the protocol by
 * forwarding read and write to the framework's generic enum marshaller under a fixed type id.
 */
package com.jetbrains.rider.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.FrameworkMarshallers
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.framework.UniversalMarshaller
import kotlin.reflect.KClass

enum class Runtime {
    NotSupported,
    Net,
    Mono,
    Unity,
    MonoVM,
    Native,
    Any;
    
    companion object : IMarshaller<Runtime> {
        val marshaller: UniversalMarshaller<Runtime> = FrameworkMarshallers.enum<Runtime>()
        
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): Runtime {
            return marshaller.read(ctx, buffer)
        }
        
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: Runtime) {
            marshaller.write(ctx, buffer, value)
        }
        
        override val _type: KClass<Runtime> = Runtime::class
        /**
         * This fixed identifier names the Runtime type in the protocol, so both sides need the
         * same value.
         */
        override val id: RdId get() = RdId(598969728069)
    }
}
