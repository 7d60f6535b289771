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
 * A NuGet package at one version.
 */
class RdNuGetPackageInfo (
    val id: String,
    val version: String
) : IPrintable {
    //companion
    
    companion object : IMarshaller<RdNuGetPackageInfo> {
        override val _type: KClass<RdNuGetPackageInfo> = RdNuGetPackageInfo::class
        override val id: RdId get() = RdId(703943693057319470L)
        
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): RdNuGetPackageInfo  {
            val id = buffer.readString()
            val version = buffer.readString()
            return RdNuGetPackageInfo(id, version)
        }
        
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: RdNuGetPackageInfo)  {
            buffer.writeString(value.id)
            buffer.writeString(value.version)
        }
    }
    //equals trait
    override fun equals(other: Any?): Boolean  {
        if (this === other) return true
        if (other == null || other::class != this::class) return false
        
        other as RdNuGetPackageInfo
        
        if (id != other.id) return false
        if (version != other.version) return false
        
        return true
    }
    //hash code trait
    override fun hashCode(): Int  {
        var __r = 0
        __r = __r*31 + id.hashCode()
        __r = __r*31 + version.hashCode()
        return __r
    }
    //pretty print
    override fun print(printer: PrettyPrinter)  {
        printer.println("RdNuGetPackageInfo (")
        printer.indent {
            print("id = "); id.print(printer); println()
            print("version = "); version.print(printer); println()
        }
        printer.print(")")
    }
    override fun toString() = PrettyPrinter().singleLine().also { print(it) }.toString()
}
