package com.jetbrains.ide.model.uiautomation

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.FrameworkMarshallers
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.framework.UniversalMarshaller
import kotlin.reflect.KClass

/**
 * Whether a control is shown.
 */
enum class ControlVisibility {
    Visible,
    Hidden;

    companion object : IMarshaller<ControlVisibility> {
        override val _type: KClass<ControlVisibility> = ControlVisibility::class
        override val id: RdId get() = RdId(-3778735570898841214L)
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): ControlVisibility = marshaller.read(ctx, buffer)
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: ControlVisibility) { marshaller.write(ctx, buffer, value) }

        val marshaller: UniversalMarshaller<ControlVisibility> = FrameworkMarshallers.enum<ControlVisibility>()
    }
}
