package com.jetbrains.ide.model.uiautomation

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.FrameworkMarshallers
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.framework.UniversalMarshaller
import kotlin.reflect.KClass

/**
 * How serious a validation result is.
 */
enum class BeValidationSeverity {
    Error,
    Warning;

    companion object : IMarshaller<BeValidationSeverity> {
        override val _type: KClass<BeValidationSeverity> = BeValidationSeverity::class
        override val id: RdId get() = RdId(6694581446752339949L)
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): BeValidationSeverity = marshaller.read(ctx, buffer)
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: BeValidationSeverity) { marshaller.write(ctx, buffer, value) }

        val marshaller: UniversalMarshaller<BeValidationSeverity> = FrameworkMarshallers.enum<BeValidationSeverity>()
    }
}
