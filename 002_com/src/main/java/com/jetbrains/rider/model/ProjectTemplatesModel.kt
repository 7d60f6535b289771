package com.jetbrains.rider.model

import com.jetbrains.rd.framework.ISerializers
import com.jetbrains.rd.framework.base.ISerializersOwner
import com.jetbrains.rd.framework.base.RdExtBase
import com.jetbrains.rd.framework.base.deepClonePolymorphic
import com.jetbrains.rd.framework.impl.RdProperty
import com.jetbrains.rd.framework.nullable
import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.string.PrettyPrinter

/**
 * The New Project dialog's model: the session of the open dialog, if any.
 */
class ProjectTemplatesModel private constructor(
    private val _session: RdProperty<RdProjectTemplateSession?>
) : RdExtBase() {
    //companion
    
    companion object : ISerializersOwner {
        
        override fun registerSerializersCore(serializers: ISerializers)  {
            serializers.register(RdProjectTemplateSession)
            serializers.register(RdNuGetPackagesManagementEntry)
            serializers.register(RdNuGetSuccess)
            serializers.register(RdNuGetFail)
            serializers.register(RdNuGetPackageInfo)
            serializers.register(RdNuGetInstalledPackage)
            serializers.register(RdNuGetPackagesFromFeed)
        }
        
        const val serializationHash = 4418307213987510117L
    }
    override val serializersOwner: ISerializersOwner get() = ProjectTemplatesModel
    override val serializationHash: Long get() = ProjectTemplatesModel.serializationHash
    
    //fields
    val session: IProperty<RdProjectTemplateSession?> get() = _session
    //initializer
    init {
        bindableChildren.add("session" to _session)
    }
    
    //secondary constructor
    internal constructor(
    ) : this(
        RdProperty<RdProjectTemplateSession?>(null, RdProjectTemplateSession.nullable())
    )
    
    //pretty print
    override fun print(printer: PrettyPrinter) {
        printer.println("ProjectTemplatesModel (")
        printer.indent {
            print("session = "); _session.print(printer); println()
        }
        printer.print(")")
    }
    //deepClone
    override fun deepClone(): ProjectTemplatesModel   {
        return ProjectTemplatesModel(
            _session.deepClonePolymorphic()
        )
    }
    //threading
    override val extThreading: ExtThreadingKind get() = ExtThreadingKind.Default
}
