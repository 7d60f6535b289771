package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.FrameworkMarshallers
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.framework.UniversalMarshaller
import kotlin.reflect.KClass

/**
 * Status of a test; values travel by position.
 */
enum class TestStatus {
    Passed,
    Failed,
    Ignored;
    
    companion object : IMarshaller<TestStatus> {
        val marshaller: UniversalMarshaller<TestStatus> = FrameworkMarshallers.enum<TestStatus>()
        
        override val _type: KClass<TestStatus> = TestStatus::class
        override val id: RdId get() = RdId(5363205545779952849L)
        
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): TestStatus = marshaller.read(ctx, buffer)
        
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: TestStatus) = marshaller.write(ctx, buffer, value)
    }
}
