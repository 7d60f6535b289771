/*
 * Lists the text effect styles and serializes them by passing read and write to one shared enum
 * marshaller from FrameworkMarshallers.
 */
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.FrameworkMarshallers
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import kotlin.reflect.KClass

enum class EffectStyle {
	None, 
 	StraightUnderline, 
 	WeavyUnderline, 
 	StrikeOut, 
 	SearchMatch_IDEA;

    companion object : IMarshaller<EffectStyle> {
        override val _type: KClass<EffectStyle> = EffectStyle::class
        override val id: RdId get() = RdId(542102119217673357L)
    
        /**
         * Both read and write go through this single instance, so how a constant is encoded is
         * decided entirely by that marshaller.
         */
        val marshaller = FrameworkMarshallers.enum<EffectStyle>()
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): EffectStyle = marshaller.read(ctx, buffer)
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: EffectStyle) = marshaller.write(ctx, buffer, value)
    }
}
