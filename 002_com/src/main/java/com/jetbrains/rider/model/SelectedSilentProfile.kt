package com.jetbrains.rider.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.util.string.PrettyPrinter
import com.jetbrains.rd.util.string.print
import kotlin.reflect.KClass

/**
 * The profile chosen for silent cleanup.
 */
class SelectedSilentProfile (
    val profile: CodeCleanupProfileDescriptor
) : SilentProfileResult() {
    //companion
    
    companion object : IMarshaller<SelectedSilentProfile> {
        override val _type: KClass<SelectedSilentProfile> = SelectedSilentProfile::class
        override val id: RdId get() = RdId(6300632376616796851L)
        
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): SelectedSilentProfile  {
            val profile = CodeCleanupProfileDescriptor.read(ctx, buffer)
            return SelectedSilentProfile(profile)
        }
        
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: SelectedSilentProfile)  {
            CodeCleanupProfileDescriptor.write(ctx, buffer, value.profile)
        }
    }
    //equals trait
    override fun equals(other: Any?): Boolean  {
        if (this === other) return true
        if (other == null || other::class != this::class) return false
        
        other as SelectedSilentProfile
        
        if (profile != other.profile) return false
        
        return true
    }
    //hash code trait
    override fun hashCode(): Int  {
        var __r = 0
        __r = __r*31 + profile.hashCode()
        return __r
    }
    //pretty print
    override fun print(printer: PrettyPrinter)  {
        printer.println("SelectedSilentProfile (")
        printer.indent {
            print("profile = "); profile.print(printer); println()
        }
        printer.print(")")
    }
    override fun toString() = PrettyPrinter().singleLine().also { print(it) }.toString()
}
