package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.FrameworkMarshallers
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import kotlin.reflect.KClass

/**
 * Kind of heavy work that suspends the backend's analysis.
 */
enum class HeavyProcessTypeModel {
    INDEXING,
    SYNCING,
    PROCESSING;
    
    companion object : IMarshaller<HeavyProcessTypeModel> {
        val marshaller = FrameworkMarshallers.enum<HeavyProcessTypeModel>()
        
        override val _type: KClass<HeavyProcessTypeModel> = HeavyProcessTypeModel::class
        override val id: RdId get() = RdId(3928921740180233620L)
        
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): HeavyProcessTypeModel = marshaller.read(ctx, buffer)
        
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: HeavyProcessTypeModel) = marshaller.write(ctx, buffer, value)
    }
}
