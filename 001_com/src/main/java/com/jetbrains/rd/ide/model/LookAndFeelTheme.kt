/*
 * Lists the two look-and-feel themes an rd model can send, and makes the enum's own companion the
 * marshaller for its values.
 */
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.FrameworkMarshallers
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.framework.UniversalMarshaller
import kotlin.reflect.KClass

enum class LookAndFeelTheme {
    Darcula, 
    IntelliJ;
    
    companion object : IMarshaller<LookAndFeelTheme> {
        /**
         * Built once when the companion is initialised. Read and write below both delegate to it,
         * so this enum's wire encoding is whatever the framework's generic enum marshaller
         * produces.
         */
        val marshaller = FrameworkMarshallers.enum<LookAndFeelTheme>()
        
        override val _type: KClass<LookAndFeelTheme> = LookAndFeelTheme::class
        override val id: RdId get() = RdId(-8410851287607221730)
        
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): LookAndFeelTheme  = marshaller.read(ctx, buffer)
        
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: LookAndFeelTheme)   = marshaller.write(ctx, buffer, value)
    }
}
