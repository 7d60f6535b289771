package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.framework.FrameworkMarshallers
import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.framework.ISerializers
import com.jetbrains.rd.framework.base.ISerializersOwner
import com.jetbrains.rd.framework.base.RdExtBase
import com.jetbrains.rd.framework.impl.RdSignal
import com.jetbrains.rd.util.reactive.ISignal
import com.jetbrains.rd.util.string.PrettyPrinter

/**
 * Settings the controlling client shares with the backend.
 */
class SyncedSettingsModel private constructor(
    private val _dataSharingEnabled: RdSignal<Boolean>
) : RdExtBase() {
    companion object : ISerializersOwner {
        override fun registerSerializersCore(serializers: ISerializers) {}

        const val serializationHash = -6014935113547745211L
    }
    override val serializersOwner: ISerializersOwner get() = SyncedSettingsModel
    override val serializationHash: Long get() = SyncedSettingsModel.serializationHash

    //fields
    /** The controlling client's usage-statistics consent, sent on start and on each change. */
    val dataSharingEnabled: ISignal<Boolean> get() = _dataSharingEnabled

    init {
        bindableChildren.add("dataSharingEnabled" to _dataSharingEnabled)
    }

    constructor() : this(RdSignal<Boolean>(FrameworkMarshallers.Bool))

    override fun print(printer: PrettyPrinter) {
        printer.println("SyncedSettingsModel (")
        printer.indent { print("dataSharingEnabled = "); _dataSharingEnabled.print(printer); println() }
        printer.print(")")
    }

    override fun deepClone(): SyncedSettingsModel = SyncedSettingsModel(_dataSharingEnabled.deepClone())
}

/**
 * #### Generated from the protocol's root
 */
fun getSyncedSettingsModel(protocol: IProtocol): SyncedSettingsModel =
    protocol.getOrCreateExtension(SyncedSettingsModel::class) { SyncedSettingsModel() }
