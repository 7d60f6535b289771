package com.jetbrains.rider.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.framework.readList
import com.jetbrains.rd.framework.writeList
import com.jetbrains.rd.util.string.PrettyPrinter
import com.jetbrains.rd.util.string.print
import kotlin.reflect.KClass

/**
 * No silent profile is chosen: the profiles to choose from.
 */
class ShowDialogToChooseSilentProfile (
    val allProfiles: List<CodeCleanupProfileDescriptor>
) : SilentProfileResult() {
    //companion
    
    companion object : IMarshaller<ShowDialogToChooseSilentProfile> {
        override val _type: KClass<ShowDialogToChooseSilentProfile> = ShowDialogToChooseSilentProfile::class
        override val id: RdId get() = RdId(3413893345736757898L)
        
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): ShowDialogToChooseSilentProfile  {
            val allProfiles = buffer.readList { CodeCleanupProfileDescriptor.read(ctx, buffer) }
            return ShowDialogToChooseSilentProfile(allProfiles)
        }
        
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: ShowDialogToChooseSilentProfile)  {
            buffer.writeList(value.allProfiles) { v -> CodeCleanupProfileDescriptor.write(ctx, buffer, v) }
        }
    }
    //equals trait
    override fun equals(other: Any?): Boolean  {
        if (this === other) return true
        if (other == null || other::class != this::class) return false
        
        other as ShowDialogToChooseSilentProfile
        
        if (allProfiles != other.allProfiles) return false
        
        return true
    }
    //hash code trait
    override fun hashCode(): Int  {
        var __r = 0
        __r = __r*31 + allProfiles.hashCode()
        return __r
    }
    //pretty print
    override fun print(printer: PrettyPrinter)  {
        printer.println("ShowDialogToChooseSilentProfile (")
        printer.indent {
            print("allProfiles = "); allProfiles.print(printer); println()
        }
        printer.print(")")
    }
    override fun toString() = PrettyPrinter().singleLine().also { print(it) }.toString()
}
