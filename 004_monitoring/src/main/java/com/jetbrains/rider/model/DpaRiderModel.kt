package com.jetbrains.rider.model

import com.jetbrains.rd.framework.FrameworkMarshallers
import com.jetbrains.rd.framework.ISerializers
import com.jetbrains.rd.framework.base.ISerializersOwner
import com.jetbrains.rd.framework.base.RdExtBase
import com.jetbrains.rd.framework.base.deepClonePolymorphic
import com.jetbrains.rd.framework.impl.RdOptionalProperty
import com.jetbrains.rd.framework.impl.RdSignal
import com.jetbrains.rd.util.reactive.IOptProperty
import com.jetbrains.rd.util.reactive.ISignal
import com.jetbrains.rd.util.string.PrettyPrinter

/**
 * Protocol extension of the dynamic program analysis: the monitoring model once the frontend has
 * published it, and the backend's request to install the ETW host.
 */
class DpaRiderModel private constructor(
    private val _monitoring: RdOptionalProperty<MonitoringProtocolModel>,
    private val _installEtwService: RdSignal<Unit>
) : RdExtBase() {
    //companion
    
    companion object : ISerializersOwner {
        
        override fun registerSerializersCore(serializers: ISerializers)  {
            serializers.register(MonitoringProtocolModel)
            serializers.register(ProtocolSession)
            serializers.register(OpenDetailsArgs)
        }
        
        
        const val serializationHash = 4517120664843640914L
        
    }
    override val serializersOwner: ISerializersOwner get() = DpaRiderModel
    override val serializationHash: Long get() = DpaRiderModel.serializationHash
    
    //fields
    val monitoring: IOptProperty<MonitoringProtocolModel> get() = _monitoring
    val installEtwService: ISignal<Unit> get() = _installEtwService
    //initializer
    init {
        bindableChildren.add("monitoring" to _monitoring)
        bindableChildren.add("installEtwService" to _installEtwService)
    }
    
    //secondary constructor
    internal constructor(
    ) : this(
        RdOptionalProperty<MonitoringProtocolModel>(MonitoringProtocolModel),
        RdSignal<Unit>(FrameworkMarshallers.Void)
    )
    
    //pretty print
    override fun print(printer: PrettyPrinter)  {
        printer.println("DpaRiderModel (")
        printer.indent {
            print("monitoring = "); _monitoring.print(printer); println()
            print("installEtwService = "); _installEtwService.print(printer); println()
        }
        printer.print(")")
    }
    //deepClone
    override fun deepClone(): DpaRiderModel   {
        return DpaRiderModel(
            _monitoring.deepClonePolymorphic(),
            _installEtwService.deepClonePolymorphic()
        )
    }
    //contexts
    override val extThreading: ExtThreadingKind get() = ExtThreadingKind.Default
}
