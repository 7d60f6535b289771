package com.jetbrains.rider.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.util.string.IPrintable
import com.jetbrains.rd.util.string.PrettyPrinter
import com.jetbrains.rd.util.string.print
import kotlin.reflect.KClass

/**
 * Asks for all properties of a project.
 */
data class GetProjectAllPropertiesArgs (
    val projectFilePath: String
) : IPrintable {
    //companion
    
    companion object : IMarshaller<GetProjectAllPropertiesArgs> {
        override val _type: KClass<GetProjectAllPropertiesArgs> = GetProjectAllPropertiesArgs::class
        override val id: RdId get() = RdId(1939031218143776996L)
        
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): GetProjectAllPropertiesArgs  {
            val projectFilePath = buffer.readString()
            return GetProjectAllPropertiesArgs(projectFilePath)
        }
        
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: GetProjectAllPropertiesArgs)  {
            buffer.writeString(value.projectFilePath)
        }
    }
    //pretty print
    override fun print(printer: PrettyPrinter)  {
        printer.println("GetProjectAllPropertiesArgs (")
        printer.indent {
            print("projectFilePath = "); projectFilePath.print(printer); println()
        }
        printer.print(")")
    }
}
