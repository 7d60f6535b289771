package com.jetbrains.rider.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.framework.readList
import com.jetbrains.rd.framework.writeList
import com.jetbrains.rd.util.string.IPrintable
import com.jetbrains.rd.util.string.PrettyPrinter
import com.jetbrains.rd.util.string.print
import kotlin.reflect.KClass

/**
 * All properties of a project.
 */
data class GetProjectAllPropertiesResult (
    val properties: List<GetProjectPropertyResult>
) : IPrintable {
    //companion
    
    companion object : IMarshaller<GetProjectAllPropertiesResult> {
        override val _type: KClass<GetProjectAllPropertiesResult> = GetProjectAllPropertiesResult::class
        override val id: RdId get() = RdId(5771537034877050276L)
        
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): GetProjectAllPropertiesResult  {
            val properties = buffer.readList { GetProjectPropertyResult.read(ctx, buffer) }
            return GetProjectAllPropertiesResult(properties)
        }
        
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: GetProjectAllPropertiesResult)  {
            buffer.writeList(value.properties) { v -> GetProjectPropertyResult.write(ctx, buffer, v) }
        }
    }
    //pretty print
    override fun print(printer: PrettyPrinter)  {
        printer.println("GetProjectAllPropertiesResult (")
        printer.indent {
            print("properties = "); properties.print(printer); println()
        }
        printer.print(")")
    }
}
