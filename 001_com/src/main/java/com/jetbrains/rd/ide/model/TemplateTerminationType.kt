/*
 * Names three ways a template session can end, and makes the type serializable over an rd
 * protocol. The companion implements the marshaller interface by forwarding reads and writes to a
 * framework enum marshaller, and it also reports a fixed type id.
 */
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.FrameworkMarshallers
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.framework.UniversalMarshaller
import kotlin.reflect.KClass

enum class TemplateTerminationType {
    Terminated,
    Cancelled,
    Finished;

    companion object : IMarshaller<TemplateTerminationType> {
        /**
         * This shared framework marshaller decides how a constant is encoded, so both read and
         * write stay consistent with each other.
         */
        val marshaller: UniversalMarshaller<TemplateTerminationType> = FrameworkMarshallers.enum<TemplateTerminationType>()

        override val _type: KClass<TemplateTerminationType> = TemplateTerminationType::class

        /**
         * A fixed constant yields the same id on every access, which keeps this type
         * distinguishable from other marshalled types.
         */
        override val id: RdId get() = RdId(8663232956768076529)
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): TemplateTerminationType{
                return marshaller.read(ctx, buffer)
        }

        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: TemplateTerminationType) {
            marshaller.write(ctx, buffer, value)
        }
    }
}
