package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.framework.FrameworkMarshallers
import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.framework.ISerializers
import com.jetbrains.rd.framework.base.ISerializersOwner
import com.jetbrains.rd.framework.base.RdExtBase
import com.jetbrains.rd.framework.impl.RdCall
import com.jetbrains.rd.framework.impl.RdOptionalProperty
import com.jetbrains.rd.util.reactive.IOptProperty
import com.jetbrains.rd.util.string.PrettyPrinter

/**
 * Control of an unattended host from its client: which backend plug-ins are on, whether a session
 * is kept when asked to disconnect, and the licences in force.
 */
class CodeWithMeUnattendedHostControlModel private constructor(
    private val _isPluginEnabled: RdCall<String, Boolean>,
    private val _keepSession: RdCall<Unit, Boolean>,
    private val _licensingFacadeJson: RdOptionalProperty<String>
) : RdExtBase() {
    companion object : ISerializersOwner {
        override fun registerSerializersCore(serializers: ISerializers) {}

        const val serializationHash = -8264611929530434197L
    }
    override val serializersOwner: ISerializersOwner get() = CodeWithMeUnattendedHostControlModel
    override val serializationHash: Long get() = CodeWithMeUnattendedHostControlModel.serializationHash

    //fields
    val isPluginEnabled: RdCall<String, Boolean> get() = _isPluginEnabled
    val keepSession: RdCall<Unit, Boolean> get() = _keepSession
    val licensingFacadeJson: IOptProperty<String> get() = _licensingFacadeJson

    init {
        bindableChildren.add("isPluginEnabled" to _isPluginEnabled)
        bindableChildren.add("keepSession" to _keepSession)
        bindableChildren.add("licensingFacadeJson" to _licensingFacadeJson)
    }

    constructor() : this(
        RdCall<String, Boolean>(FrameworkMarshallers.String, FrameworkMarshallers.Bool),
        RdCall<Unit, Boolean>(FrameworkMarshallers.Void, FrameworkMarshallers.Bool),
        RdOptionalProperty<String>(FrameworkMarshallers.String)
    )

    override fun print(printer: PrettyPrinter) {
        printer.println("CodeWithMeUnattendedHostControlModel (")
        printer.indent {
            print("isPluginEnabled = "); _isPluginEnabled.print(printer); println()
            print("keepSession = "); _keepSession.print(printer); println()
            print("licensingFacadeJson = "); _licensingFacadeJson.print(printer); println()
        }
        printer.print(")")
    }

    override fun deepClone(): CodeWithMeUnattendedHostControlModel =
        CodeWithMeUnattendedHostControlModel(_isPluginEnabled.deepClone(), _keepSession.deepClone(), _licensingFacadeJson.deepClone())
}

/**
 * #### Generated from the protocol's root
 */
val IProtocol.codeWithMeUnattendedHostControlModel get() =
    getOrCreateExtension(CodeWithMeUnattendedHostControlModel::class) { CodeWithMeUnattendedHostControlModel() }
