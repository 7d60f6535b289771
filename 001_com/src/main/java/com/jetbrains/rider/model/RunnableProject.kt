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
 * A project that can be run.
 */
data class RunnableProject (
    val name: String,
    val fullName: String,
    val projectFilePath: String
) : IPrintable {
    //companion
    
    companion object : IMarshaller<RunnableProject> {
        override val _type: KClass<RunnableProject> = RunnableProject::class
        override val id: RdId get() = RdId(-8084055605268081405L)
        
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): RunnableProject  {
            val name = buffer.readString()
            val fullName = buffer.readString()
            val projectFilePath = buffer.readString()
            return RunnableProject(name, fullName, projectFilePath)
        }
        
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: RunnableProject)  {
            buffer.writeString(value.name)
            buffer.writeString(value.fullName)
            buffer.writeString(value.projectFilePath)
        }
    }
    //pretty print
    override fun print(printer: PrettyPrinter)  {
        printer.println("RunnableProject (")
        printer.indent {
            print("name = "); name.print(printer); println()
            print("fullName = "); fullName.print(printer); println()
            print("projectFilePath = "); projectFilePath.print(printer); println()
        }
        printer.print(")")
    }
}
