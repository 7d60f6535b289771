package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.FrameworkMarshallers
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.ISerializers
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.framework.base.ISerializersOwner
import com.jetbrains.rd.framework.base.RdExtBase
import com.jetbrains.rd.framework.impl.RdCall
import com.jetbrains.rd.util.string.IPrintable
import com.jetbrains.rd.util.string.PrettyPrinter
import com.jetbrains.rd.util.string.print
import kotlin.reflect.KClass

/**
 * Files the backend sends to the frontend on request.
 */
class FileTransmissionModel private constructor(
    private val _receiveFile: RdCall<FileTransmissionRequest, ByteArray>
) : RdExtBase() {
    companion object : ISerializersOwner {
        override fun registerSerializersCore(serializers: ISerializers) {}

        const val serializationHash = -3527310950711861877L
    }
    override val serializersOwner: ISerializersOwner get() = FileTransmissionModel
    override val serializationHash: Long get() = FileTransmissionModel.serializationHash

    //fields
    val receiveFile: RdCall<FileTransmissionRequest, ByteArray> get() = _receiveFile

    init {
        bindableChildren.add("receiveFile" to _receiveFile)
    }

    constructor() : this(RdCall<FileTransmissionRequest, ByteArray>(FileTransmissionRequest, FrameworkMarshallers.ByteArray))

    override fun print(printer: PrettyPrinter) {
        printer.println("FileTransmissionModel (")
        printer.indent { print("receiveFile = "); _receiveFile.print(printer); println() }
        printer.print(")")
    }

    override fun deepClone(): FileTransmissionModel = FileTransmissionModel(_receiveFile.deepClone())
}

/**
 * #### Generated from [Solution]
 */
val Solution.fileTransmissionModel get() = getOrCreateExtension("fileTransmissionModel", ::FileTransmissionModel)

/** A file the frontend asks the backend for, by its path on the backend. */
data class FileTransmissionRequest(
    val filePath: String
) : IPrintable {
    companion object : IMarshaller<FileTransmissionRequest> {
        override val _type: KClass<FileTransmissionRequest> = FileTransmissionRequest::class
        override val id: RdId get() = RdId(4790046637016447139L)

        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): FileTransmissionRequest = FileTransmissionRequest(buffer.readString())

        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: FileTransmissionRequest) = buffer.writeString(value.filePath)
    }

    override fun print(printer: PrettyPrinter) {
        printer.println("FileTransmissionRequest (")
        printer.indent { print("filePath = "); filePath.print(printer); println() }
        printer.print(")")
    }
}
