package com.jetbrains.rider.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.framework.base.RdBindableBase
import com.jetbrains.rd.framework.base.deepClonePolymorphic
import com.jetbrains.rd.framework.base.withId
import com.jetbrains.rd.framework.impl.RdOptionalProperty
import com.jetbrains.rd.util.reactive.IOptProperty
import com.jetbrains.rd.util.string.PrettyPrinter
import com.jetbrains.rd.util.string.print
import kotlin.reflect.KClass

/**
 * One New Project dialog session and its NuGet package management.
 */
class RdProjectTemplateSession private constructor(
    private val _nugetPackagesManagementEntry: RdOptionalProperty<RdNuGetPackagesManagementEntry>
) : RdBindableBase() {
    //companion
    
    companion object : IMarshaller<RdProjectTemplateSession> {
        override val _type: KClass<RdProjectTemplateSession> = RdProjectTemplateSession::class
        override val id: RdId get() = RdId(5621895461551864798L)
        
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): RdProjectTemplateSession  {
            val _id = RdId.read(buffer)
            val _nugetPackagesManagementEntry = RdOptionalProperty.read(ctx, buffer, RdNuGetPackagesManagementEntry)
            return RdProjectTemplateSession(_nugetPackagesManagementEntry).withId(_id)
        }
        
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: RdProjectTemplateSession)  {
            value.rdid.write(buffer)
            RdOptionalProperty.write(ctx, buffer, value._nugetPackagesManagementEntry)
        }
    }
    //fields
    val nugetPackagesManagementEntry: IOptProperty<RdNuGetPackagesManagementEntry> get() = _nugetPackagesManagementEntry
    //initializer
    init {
        bindableChildren.add("nugetPackagesManagementEntry" to _nugetPackagesManagementEntry)
    }
    
    //secondary constructor
    constructor(
    ) : this(
        RdOptionalProperty<RdNuGetPackagesManagementEntry>(RdNuGetPackagesManagementEntry)
    )
    
    //pretty print
    override fun print(printer: PrettyPrinter)  {
        printer.println("RdProjectTemplateSession (")
        printer.indent {
            print("nugetPackagesManagementEntry = "); _nugetPackagesManagementEntry.print(printer); println()
        }
        printer.print(")")
    }
    //deepClone
    override fun deepClone(): RdProjectTemplateSession   {
        return RdProjectTemplateSession(
            _nugetPackagesManagementEntry.deepClonePolymorphic()
        )
    }
}
