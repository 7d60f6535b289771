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
 * The versions of a package the feed offers.
 */
class RdNuGetPackagesFromFeed (
    val packages: List<RdNuGetPackageInfo>
) : IPrintable {
    //companion
    
    companion object : IMarshaller<RdNuGetPackagesFromFeed> {
        override val _type: KClass<RdNuGetPackagesFromFeed> = RdNuGetPackagesFromFeed::class
        override val id: RdId get() = RdId(8514997981127629911L)
        
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): RdNuGetPackagesFromFeed  {
            val packages = buffer.readList { RdNuGetPackageInfo.read(ctx, buffer) }
            return RdNuGetPackagesFromFeed(packages)
        }
        
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: RdNuGetPackagesFromFeed)  {
            buffer.writeList(value.packages) { v -> RdNuGetPackageInfo.write(ctx, buffer, v) }
        }
    }
    //equals trait
    override fun equals(other: Any?): Boolean  {
        if (this === other) return true
        if (other == null || other::class != this::class) return false
        
        other as RdNuGetPackagesFromFeed
        
        if (packages != other.packages) return false
        
        return true
    }
    //hash code trait
    override fun hashCode(): Int  {
        var __r = 0
        __r = __r*31 + packages.hashCode()
        return __r
    }
    //pretty print
    override fun print(printer: PrettyPrinter)  {
        printer.println("RdNuGetPackagesFromFeed (")
        printer.indent {
            print("packages = "); packages.print(printer); println()
        }
        printer.print(")")
    }
    override fun toString() = PrettyPrinter().singleLine().also { print(it) }.toString()
}
