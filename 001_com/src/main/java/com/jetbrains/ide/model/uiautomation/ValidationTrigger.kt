package com.jetbrains.ide.model.uiautomation

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.FrameworkMarshallers
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.framework.UniversalMarshaller
import kotlin.reflect.KClass

/**
 * What asks a control to validate its value again.
 */
enum class ValidationTrigger {
    ValueChanged;

    companion object : IMarshaller<ValidationTrigger> {
        override val _type: KClass<ValidationTrigger> = ValidationTrigger::class
        override val id: RdId get() = RdId(5097001590378209001L)
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): ValidationTrigger = marshaller.read(ctx, buffer)
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: ValidationTrigger) { marshaller.write(ctx, buffer, value) }

        val marshaller: UniversalMarshaller<ValidationTrigger> = FrameworkMarshallers.enum<ValidationTrigger>()
    }
}
