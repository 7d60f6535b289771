package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.framework.FrameworkMarshallers
import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.framework.ISerializers
import com.jetbrains.rd.framework.base.ISerializersOwner
import com.jetbrains.rd.framework.base.RdExtBase
import com.jetbrains.rd.framework.impl.RdCall
import com.jetbrains.rd.framework.impl.RdOptionalProperty
import com.jetbrains.rd.framework.list
import com.jetbrains.rd.util.reactive.IOptProperty
import com.jetbrains.rd.util.string.PrettyPrinter

/**
 * Forwarding of the host's ssh-agent requests to the client's agent: whether the client allows it, and
 * the two requests the client answers.
 */
class SshAgentProxyModel private constructor(
    private val _enabled: RdOptionalProperty<Boolean>,
    private val _requestIdentities: RdCall<SshIdentitiesRequest, List<SshIdentity>>,
    private val _signRequest: RdCall<SshSignRequest, SshSignRequestResult>
) : RdExtBase() {
    companion object : ISerializersOwner {
        override fun registerSerializersCore(serializers: ISerializers) {
            serializers.register(SuccessSignRequestResult)
            serializers.register(FailureSignRequestResult)
        }

        const val serializationHash = 3417751279150302011L
    }
    override val serializersOwner: ISerializersOwner get() = SshAgentProxyModel
    override val serializationHash: Long get() = SshAgentProxyModel.serializationHash

    //fields
    val enabled: IOptProperty<Boolean> get() = _enabled
    val requestIdentities: RdCall<SshIdentitiesRequest, List<SshIdentity>> get() = _requestIdentities
    val signRequest: RdCall<SshSignRequest, SshSignRequestResult> get() = _signRequest

    init {
        bindableChildren.add("enabled" to _enabled)
        bindableChildren.add("requestIdentities" to _requestIdentities)
        bindableChildren.add("signRequest" to _signRequest)
    }

    constructor() : this(
        RdOptionalProperty(FrameworkMarshallers.Bool),
        RdCall(SshIdentitiesRequest, SshIdentity.list()),
        RdCall(SshSignRequest, com.jetbrains.rd.framework.AbstractPolymorphic(SshSignRequestResult))
    )

    override fun print(printer: PrettyPrinter) {
        printer.println("SshAgentProxyModel (")
        printer.indent { print("enabled = "); _enabled.print(printer); println() }
        printer.print(")")
    }

    override fun deepClone(): SshAgentProxyModel = SshAgentProxyModel(_enabled.deepClone(), _requestIdentities.deepClone(), _signRequest.deepClone())
}

/**
 * #### Generated from the protocol's root
 */
val IProtocol.sshAgentProxyModel: SshAgentProxyModel
    get() = getOrCreateExtension(SshAgentProxyModel::class) { SshAgentProxyModel() }
