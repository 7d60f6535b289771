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
 * The installed version of a package, if any.
 */
class RdNuGetInstalledPackage (
    val `package`: RdNuGetPackageInfo?
) : IPrintable {
    //companion
    
    companion object : IMarshaller<RdNuGetInstalledPackage> {
        override val _type: KClass<RdNuGetInstalledPackage> = RdNuGetInstalledPackage::class
        override val id: RdId get() = RdId(3583757215699841633L)
        
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): RdNuGetInstalledPackage  {
            val `package` = buffer.readNullable { RdNuGetPackageInfo.read(ctx, buffer) }
            return RdNuGetInstalledPackage(`package`)
        }
        
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: RdNuGetInstalledPackage)  {
            buffer.writeNullable(value.`package`) { RdNuGetPackageInfo.write(ctx, buffer, it) }
        }
    }
    //equals trait
    override fun equals(other: Any?): Boolean  {
        if (this === other) return true
        if (other == null || other::class != this::class) return false
        
        other as RdNuGetInstalledPackage
        
        if (`package` != other.`package`) return false
        
        return true
    }
    //hash code trait
    override fun hashCode(): Int  {
        var __r = 0
        __r = __r*31 + (if (`package` != null) `package`.hashCode() else 0)
        return __r
    }
    //pretty print
    override fun print(printer: PrettyPrinter)  {
        printer.println("RdNuGetInstalledPackage (")
        printer.indent {
            print("package = "); `package`.print(printer); println()
        }
        printer.print(")")
    }
    override fun toString() = PrettyPrinter().singleLine().also { print(it) }.toString()
}
