package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.IAbstractDeclaration
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.IUnknownInstance
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.framework.readNullable
import com.jetbrains.rd.framework.writeNullable
import com.jetbrains.rd.util.string.IPrintable
import com.jetbrains.rd.util.string.PrettyPrinter
import com.jetbrains.rd.util.string.print
import kotlin.reflect.KClass

/** The process on the host that asks for the ssh-agent: its pid, executable, command line and, where known, its process tree. */
data class SshRequesterProcessInfo(val pid: Int, val executable: String?, val fullCommandLine: String, val processTree: String?) : IPrintable {
    companion object : IMarshaller<SshRequesterProcessInfo> {
        override val _type: KClass<SshRequesterProcessInfo> = SshRequesterProcessInfo::class
        override val id: RdId get() = RdId(-38549850160391181L)
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): SshRequesterProcessInfo {
            val pid = buffer.readInt()
            val executable = buffer.readNullable { buffer.readString() }
            val fullCommandLine = buffer.readString()
            val processTree = buffer.readNullable { buffer.readString() }
            return SshRequesterProcessInfo(pid, executable, fullCommandLine, processTree)
        }
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: SshRequesterProcessInfo) {
            buffer.writeInt(value.pid)
            buffer.writeNullable(value.executable) { buffer.writeString(it) }
            buffer.writeString(value.fullCommandLine)
            buffer.writeNullable(value.processTree) { buffer.writeString(it) }
        }
    }
    override fun print(printer: PrettyPrinter) {
        printer.println("SshRequesterProcessInfo (")
        printer.indent {
            print("pid = "); pid.print(printer); println()
            print("executable = "); executable.print(printer); println()
            print("fullCommandLine = "); fullCommandLine.print(printer); println()
            print("processTree = "); processTree.print(printer); println()
        }
        printer.print(")")
    }
}

/** A key the agent holds: its public key blob and comment. */
data class SshIdentity(val blob: ByteArray, val comment: String) : IPrintable {
    companion object : IMarshaller<SshIdentity> {
        override val _type: KClass<SshIdentity> = SshIdentity::class
        override val id: RdId get() = RdId(6137987334177594573L)
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer) = SshIdentity(buffer.readByteArray(), buffer.readString())
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: SshIdentity) {
            buffer.writeByteArray(value.blob)
            buffer.writeString(value.comment)
        }
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other::class != this::class) return false
        other as SshIdentity
        if (!blob.contentEquals(other.blob)) return false
        if (comment != other.comment) return false
        return true
    }
    override fun hashCode(): Int {
        var __r = 0
        __r = __r*31 + blob.contentHashCode()
        __r = __r*31 + comment.hashCode()
        return __r
    }
    override fun print(printer: PrettyPrinter) {
        printer.println("SshIdentity (")
        printer.indent {
            print("blob = "); blob.size.print(printer); println()
            print("comment = "); comment.print(printer); println()
        }
        printer.print(")")
    }
}

/** The host asks which keys the agent holds. */
data class SshIdentitiesRequest(val requesterProcess: SshRequesterProcessInfo) : IPrintable {
    companion object : IMarshaller<SshIdentitiesRequest> {
        override val _type: KClass<SshIdentitiesRequest> = SshIdentitiesRequest::class
        override val id: RdId get() = RdId(-5946081046020752394L)
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): SshIdentitiesRequest {
            val requesterProcess = SshRequesterProcessInfo.read(ctx, buffer)
            return SshIdentitiesRequest(requesterProcess)
        }
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: SshIdentitiesRequest) {
            SshRequesterProcessInfo.write(ctx, buffer, value.requesterProcess)
        }
    }
    override fun print(printer: PrettyPrinter) {
        printer.println("SshIdentitiesRequest (")
        printer.indent {
            print("requesterProcess = "); requesterProcess.print(printer); println()
        }
        printer.print(")")
    }
}

/** The host asks the agent to sign data with a key. */
data class SshSignRequest(val requesterProcess: SshRequesterProcessInfo, val keyBlob: ByteArray, val data: ByteArray, val flags: Int) : IPrintable {
    companion object : IMarshaller<SshSignRequest> {
        override val _type: KClass<SshSignRequest> = SshSignRequest::class
        override val id: RdId get() = RdId(5473561996559016497L)
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): SshSignRequest {
            val requesterProcess = SshRequesterProcessInfo.read(ctx, buffer)
            val keyBlob = buffer.readByteArray()
            val data = buffer.readByteArray()
            val flags = buffer.readInt()
            return SshSignRequest(requesterProcess, keyBlob, data, flags)
        }
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: SshSignRequest) {
            SshRequesterProcessInfo.write(ctx, buffer, value.requesterProcess)
            buffer.writeByteArray(value.keyBlob)
            buffer.writeByteArray(value.data)
            buffer.writeInt(value.flags)
        }
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other::class != this::class) return false
        other as SshSignRequest
        if (requesterProcess != other.requesterProcess) return false
        if (!keyBlob.contentEquals(other.keyBlob)) return false
        if (!data.contentEquals(other.data)) return false
        if (flags != other.flags) return false
        return true
    }
    override fun hashCode(): Int {
        var __r = 0
        __r = __r*31 + requesterProcess.hashCode()
        __r = __r*31 + keyBlob.contentHashCode()
        __r = __r*31 + data.contentHashCode()
        __r = __r*31 + flags.hashCode()
        return __r
    }
    override fun print(printer: PrettyPrinter) {
        printer.println("SshSignRequest (")
        printer.indent {
            print("requesterProcess = "); requesterProcess.print(printer); println()
            print("keyBlob = "); keyBlob.size.print(printer); println()
            print("data = "); data.size.print(printer); println()
            print("flags = "); flags.print(printer); println()
        }
        printer.print(")")
    }
}

/** The answer to a sign request. */
abstract class SshSignRequestResult : IPrintable {
    companion object : IAbstractDeclaration<SshSignRequestResult> {
        override fun readUnknownInstance(ctx: SerializationCtx, buffer: AbstractBuffer, unknownId: RdId, size: Int): SshSignRequestResult {
            val unknownBytes = ByteArray(size)
            buffer.readByteArrayRaw(unknownBytes)
            return SshSignRequestResult_Unknown(unknownId, unknownBytes)
        }
    }
}

/** A SshSignRequestResult of a kind this side does not know; its bytes are kept and written back unchanged. */
class SshSignRequestResult_Unknown(override val unknownId: RdId, val unknownBytes: ByteArray) : SshSignRequestResult(), IUnknownInstance {
    companion object : IMarshaller<SshSignRequestResult_Unknown> {
        override val _type: KClass<SshSignRequestResult_Unknown> = SshSignRequestResult_Unknown::class
        override val id: RdId get() = RdId(-3757982418736477188L)
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): SshSignRequestResult_Unknown =
            throw NotImplementedError("Unknown instances should not be read via serializer")
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: SshSignRequestResult_Unknown) = buffer.writeByteArrayRaw(value.unknownBytes)
    }
    override fun equals(other: Any?) = other != null && other::class == this::class
    override fun hashCode() = 0
    override fun print(printer: PrettyPrinter) = printer.print("SshSignRequestResult_Unknown ()")
}

/** The signature the agent made. */
data class SuccessSignRequestResult(val signature: ByteArray) : SshSignRequestResult() {
    companion object : IMarshaller<SuccessSignRequestResult> {
        override val _type: KClass<SuccessSignRequestResult> = SuccessSignRequestResult::class
        override val id: RdId get() = RdId(3724048928057293311L)
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer) = SuccessSignRequestResult(buffer.readByteArray())
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: SuccessSignRequestResult) {
            buffer.writeByteArray(value.signature)
        }
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other::class != this::class) return false
        other as SuccessSignRequestResult
        if (!signature.contentEquals(other.signature)) return false
        return true
    }
    override fun hashCode(): Int {
        var __r = 0
        __r = __r*31 + signature.contentHashCode()
        return __r
    }
    override fun print(printer: PrettyPrinter) {
        printer.println("SuccessSignRequestResult (")
        printer.indent {
            print("signature = "); signature.size.print(printer); println()
        }
        printer.print(")")
    }
}

/** The agent did not sign: no agent, a declined request, or an error. */
class FailureSignRequestResult() : SshSignRequestResult() {
    companion object : IMarshaller<FailureSignRequestResult> {
        override val _type: KClass<FailureSignRequestResult> = FailureSignRequestResult::class
        override val id: RdId get() = RdId(-1117993639661858691L)
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer) = FailureSignRequestResult()
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: FailureSignRequestResult) {}
    }
    override fun equals(other: Any?) = other != null && other::class == this::class
    override fun hashCode() = 0
    override fun print(printer: PrettyPrinter) {
        printer.print("FailureSignRequestResult ()")
    }
}
