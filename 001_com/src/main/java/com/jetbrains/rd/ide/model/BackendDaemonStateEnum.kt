package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.FrameworkMarshallers
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import kotlin.reflect.KClass

/**
 * State of the backend's code analysis of one document.
 */
enum class BackendDaemonStateEnum {
    HIDDEN,
    UNSUPPORTED,
    DISABLED,
    SUSPENDED,
    INVALIDATED,
    IN_PROGRESS_LOCAL,
    IN_PROGRESS_GLOBAL,
    UP_TO_DATE;
    
    companion object : IMarshaller<BackendDaemonStateEnum> {
        val marshaller = FrameworkMarshallers.enum<BackendDaemonStateEnum>()
        
        override val _type: KClass<BackendDaemonStateEnum> = BackendDaemonStateEnum::class
        override val id: RdId get() = RdId(5745974749740421775L)
        
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): BackendDaemonStateEnum = marshaller.read(ctx, buffer)
        
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: BackendDaemonStateEnum) = marshaller.write(ctx, buffer, value)
    }
}
