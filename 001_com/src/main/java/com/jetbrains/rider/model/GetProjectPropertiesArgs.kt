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
 * Asks for the named properties of a project.
 */
data class GetProjectPropertiesArgs (
    val projectFilePath: String,
    val propertyNames: List<String>
) : IPrintable {
    //companion
    
    companion object : IMarshaller<GetProjectPropertiesArgs> {
        override val _type: KClass<GetProjectPropertiesArgs> = GetProjectPropertiesArgs::class
        override val id: RdId get() = RdId(-2162780016081651965L)
        
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): GetProjectPropertiesArgs  {
            val projectFilePath = buffer.readString()
            val propertyNames = buffer.readList { buffer.readString() }
            return GetProjectPropertiesArgs(projectFilePath, propertyNames)
        }
        
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: GetProjectPropertiesArgs)  {
            buffer.writeString(value.projectFilePath)
            buffer.writeList(value.propertyNames) { v -> buffer.writeString(v) }
        }
    }
    //pretty print
    override fun print(printer: PrettyPrinter)  {
        printer.println("GetProjectPropertiesArgs (")
        printer.indent {
            print("projectFilePath = "); projectFilePath.print(printer); println()
            print("propertyNames = "); propertyNames.print(printer); println()
        }
        printer.print(")")
    }
}
