package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.FrameworkMarshallers
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.ISerializers
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.framework.base.ISerializersOwner
import com.jetbrains.rd.framework.base.RdExtBase
import com.jetbrains.rd.framework.impl.RdCall
import com.jetbrains.rd.framework.readList
import com.jetbrains.rd.framework.writeList
import com.jetbrains.rd.ide.model.Solution
import com.jetbrains.rd.util.string.IPrintable
import com.jetbrains.rd.util.string.PrettyPrinter
import com.jetbrains.rd.util.string.print
import kotlin.reflect.KClass

/**
 * Diagnostics the client asks of the host: the fingerprints of the host's current sessions.
 */
class CodeWithMeDiagnosticsModel private constructor(
    private val _getFingerprints: RdCall<Unit, FingerprintsData>
) : RdExtBase() {
    companion object : ISerializersOwner {
        override fun registerSerializersCore(serializers: ISerializers) {}

        const val serializationHash = 2961480139217358413L
    }
    override val serializersOwner: ISerializersOwner get() = CodeWithMeDiagnosticsModel
    override val serializationHash: Long get() = CodeWithMeDiagnosticsModel.serializationHash

    //fields
    val getFingerprints: RdCall<Unit, FingerprintsData> get() = _getFingerprints

    init {
        bindableChildren.add("getFingerprints" to _getFingerprints)
    }

    constructor() : this(RdCall<Unit, FingerprintsData>(FrameworkMarshallers.Void, FingerprintsData))

    override fun print(printer: PrettyPrinter) {
        printer.println("CodeWithMeDiagnosticsModel (")
        printer.indent { print("getFingerprints = "); _getFingerprints.print(printer); println() }
        printer.print(")")
    }

    override fun deepClone(): CodeWithMeDiagnosticsModel = CodeWithMeDiagnosticsModel(_getFingerprints.deepClone())
}

/**
 * #### Generated from [Solution]
 */
val Solution.codeWithMeDiagnosticsModel get() = getOrCreateExtension("codeWithMeDiagnosticsModel", ::CodeWithMeDiagnosticsModel)

/** The fingerprints of the host's sessions. */
data class FingerprintsData(
    val fingerprints: List<String>
) : IPrintable {
    companion object : IMarshaller<FingerprintsData> {
        override val _type: KClass<FingerprintsData> = FingerprintsData::class
        override val id: RdId get() = RdId(-1585468120541935117L)

        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): FingerprintsData = FingerprintsData(buffer.readList { buffer.readString() })

        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: FingerprintsData) = buffer.writeList(value.fingerprints) { buffer.writeString(it) }
    }

    override fun print(printer: PrettyPrinter) {
        printer.println("FingerprintsData (")
        printer.indent { print("fingerprints = "); fingerprints.print(printer); println() }
        printer.print(")")
    }
}
