/*
 * Declares a three-value enum whose companion acts as its own marshaller under a fixed RdId. Both
 * read and write delegate to one framework enum marshaller, so the enum's wire form is whatever
 * that marshaller produces.
 */
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.FrameworkMarshallers
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.framework.UniversalMarshaller
import kotlin.reflect.KClass

enum class TextControlConsoleInfo {
    None, 
    ConsoleViewImpl, 
    LanguageConsoleView;
    
    companion object : IMarshaller<TextControlConsoleInfo> {
        /**
         * Read and write share this single instance, so the encoding on both sides always matches.
         */
        val marshaller: UniversalMarshaller<TextControlConsoleInfo> = FrameworkMarshallers.enum()
        override val _type: KClass<TextControlConsoleInfo>
            get() = TextControlConsoleInfo::class
        override val id: RdId
            get() = RdId(-8058663210821063416L)
        
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): TextControlConsoleInfo = marshaller.read(ctx, buffer)
        
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: TextControlConsoleInfo) = marshaller.write(ctx, buffer, value)
    }
}
