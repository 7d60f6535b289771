/*
 * Declares a two-valued hint and lets it travel over an rd protocol. The companion serves as the
 * type's marshaller: read and write both hand off to a generic enum marshaller that the framework
 * provides.
 */
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.FrameworkMarshallers
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.framework.UniversalMarshaller
import kotlin.reflect.KClass

enum class TemplateHint {
    Rename,
    Other;

    companion object : IMarshaller<TemplateHint> {
        /**
         * Built once with the companion. Every read and write goes through this single instance.
         */
        val marshaller: UniversalMarshaller<TemplateHint> = FrameworkMarshallers.enum<TemplateHint>()

        override val _type: KClass<TemplateHint> = TemplateHint::class

        /**
         * Built anew on each access from the same constant, so repeated calls give equal ids.
         */
        override val id: RdId get() = RdId(-1261076161965645356)
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): TemplateHint{
                return marshaller.read(ctx, buffer)
        }

        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: TemplateHint) {
            marshaller.write(ctx, buffer, value)
        }
    }
}
