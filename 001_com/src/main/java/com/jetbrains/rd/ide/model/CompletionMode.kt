/*
 * Defines the three completion modes and lets the enum act as its own rd marshaller. Reading and
 * writing go to the framework's enum marshaller, so a CompletionMode can be a field of other rd
 * types or travel on its own.
 */
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.FrameworkMarshallers
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.framework.UniversalMarshaller
import kotlin.reflect.KClass

enum class CompletionMode {
  Basic,
  Smart,
  Import;
  companion object : IMarshaller<CompletionMode> {
    @Suppress("UNCHECKED_CAST")
    override val _type: KClass<CompletionMode> = CompletionMode::class as KClass<CompletionMode>
    
    /**
     * A new RdId is built from the same constant on every access, so the marshaller always reports
     * the same id.
     */
    override val id: RdId get() = RdId(4197631035009462930L)
    
    override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): CompletionMode = marshaller.read(ctx, buffer)
    override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: CompletionMode) = marshaller.write(ctx, buffer, value)
    
    /**
     * This is set up when the companion is initialized, before read or write can be called through
     * it.
     */
    val marshaller = FrameworkMarshallers.enum<CompletionMode>()
  }
}
