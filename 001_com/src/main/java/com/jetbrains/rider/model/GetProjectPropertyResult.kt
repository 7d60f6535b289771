package com.jetbrains.rider.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.framework.readNullable
import com.jetbrains.rd.framework.writeNullable
import com.jetbrains.rd.util.string.IPrintable
import com.jetbrains.rd.util.string.PrettyPrinter
import com.jetbrains.rd.util.string.print
import kotlin.reflect.KClass

/**
 * A project property; null when the project does not set it.
 */
data class GetProjectPropertyResult (
    val name: String,
    val value: String?
) : IPrintable {
    //companion
    
    companion object : IMarshaller<GetProjectPropertyResult> {
        override val _type: KClass<GetProjectPropertyResult> = GetProjectPropertyResult::class
        override val id: RdId get() = RdId(-7202752131838617513L)
        
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): GetProjectPropertyResult  {
            val name = buffer.readString()
            val value = buffer.readNullable { buffer.readString() }
            return GetProjectPropertyResult(name, value)
        }
        
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: GetProjectPropertyResult)  {
            buffer.writeString(value.name)
            buffer.writeNullable(value.value) { buffer.writeString(it) }
        }
    }
    //pretty print
    override fun print(printer: PrettyPrinter)  {
        printer.println("GetProjectPropertyResult (")
        printer.indent {
            print("name = "); name.print(printer); println()
            print("value = "); value.print(printer); println()
        }
        printer.print(")")
    }
}
