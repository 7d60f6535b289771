package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.FrameworkMarshallers
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.framework.base.RdBindableBase
import com.jetbrains.rd.framework.impl.RdCall
import com.jetbrains.rd.framework.readList
import com.jetbrains.rd.framework.readNullable
import com.jetbrains.rd.framework.writeList
import com.jetbrains.rd.framework.writeNullable
import com.jetbrains.rd.util.string.IPrintable
import com.jetbrains.rd.util.string.PrettyPrinter
import com.jetbrains.rd.util.string.print
import kotlin.reflect.KClass

/**
 * A browser embedded in the frontend whose resources the backend serves.
 */
class RdCefBrowser private constructor(
    val browserId: Int,
    private val _resourceRequest: RdCall<RdCefResourceRequest, RdCefResponse>
) : RdBindableBase() {
    companion object : IMarshaller<RdCefBrowser> {
        override val _type: KClass<RdCefBrowser> = RdCefBrowser::class
        override val id: RdId get() = RdId(-6718313830712311591L)

        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): RdCefBrowser {
            val browserId = buffer.readInt()
            return RdCefBrowser(browserId, RdCall.read(ctx, buffer, RdCefResourceRequest, RdCefResponse))
        }

        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: RdCefBrowser) {
            buffer.writeInt(value.browserId)
            RdCall.write(ctx, buffer, value._resourceRequest)
        }
    }

    //fields
    val resourceRequest: RdCall<RdCefResourceRequest, RdCefResponse> get() = _resourceRequest

    init {
        bindableChildren.add("resourceRequest" to _resourceRequest)
    }

    constructor(browserId: Int) : this(browserId, RdCall<RdCefResourceRequest, RdCefResponse>(RdCefResourceRequest, RdCefResponse))

    override fun print(printer: PrettyPrinter) {
        printer.println("RdCefBrowser (")
        printer.indent { print("browserId = "); browserId.print(printer); println() }
        printer.print(")")
    }

    override fun deepClone(): RdCefBrowser = RdCefBrowser(browserId, _resourceRequest.deepClone())
}

/** A frame of an embedded browser. */
data class RdCefFrame(val identifier: String, val name: String, val url: String) : IPrintable {
    companion object : IMarshaller<RdCefFrame> {
        override val _type: KClass<RdCefFrame> = RdCefFrame::class
        override val id: RdId get() = RdId(2045271839468183401L)

        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer) = RdCefFrame(buffer.readString(), buffer.readString(), buffer.readString())

        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: RdCefFrame) {
            buffer.writeString(value.identifier)
            buffer.writeString(value.name)
            buffer.writeString(value.url)
        }
    }

    override fun print(printer: PrettyPrinter) {
        printer.println("RdCefFrame (")
        printer.indent {
            print("identifier = "); identifier.print(printer); println()
            print("name = "); name.print(printer); println()
            print("url = "); url.print(printer); println()
        }
        printer.print(")")
    }
}

/** A header of a request or response. */
data class RdCefHeader(val name: String, val value: String) : IPrintable {
    companion object : IMarshaller<RdCefHeader> {
        override val _type: KClass<RdCefHeader> = RdCefHeader::class
        override val id: RdId get() = RdId(-302853812709347861L)

        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer) = RdCefHeader(buffer.readString(), buffer.readString())

        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: RdCefHeader) {
            buffer.writeString(value.name)
            buffer.writeString(value.value)
        }
    }

    override fun print(printer: PrettyPrinter) = printer.print("$name: $value")
}

/** A request of an embedded browser, as the backend gets it. */
data class RdCefRequest(val url: String, val method: String, val referrerUrl: String?, val headers: List<RdCefHeader>) : IPrintable {
    companion object : IMarshaller<RdCefRequest> {
        override val _type: KClass<RdCefRequest> = RdCefRequest::class
        override val id: RdId get() = RdId(8417404622516651377L)

        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): RdCefRequest {
            val url = buffer.readString()
            val method = buffer.readString()
            val referrerUrl = buffer.readNullable { buffer.readString() }
            val headers = buffer.readList { RdCefHeader.read(ctx, buffer) }
            return RdCefRequest(url, method, referrerUrl, headers)
        }

        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: RdCefRequest) {
            buffer.writeString(value.url)
            buffer.writeString(value.method)
            buffer.writeNullable(value.referrerUrl) { buffer.writeString(it) }
            buffer.writeList(value.headers) { RdCefHeader.write(ctx, buffer, it) }
        }
    }

    override fun print(printer: PrettyPrinter) {
        printer.println("RdCefRequest (")
        printer.indent {
            print("url = "); url.print(printer); println()
            print("method = "); method.print(printer); println()
            print("referrerUrl = "); referrerUrl.print(printer); println()
            print("headers = "); headers.print(printer); println()
        }
        printer.print(")")
    }
}

/** A resource request and the frame it comes from. */
data class RdCefResourceRequest(val request: RdCefRequest, val frame: RdCefFrame?) : IPrintable {
    companion object : IMarshaller<RdCefResourceRequest> {
        override val _type: KClass<RdCefResourceRequest> = RdCefResourceRequest::class
        override val id: RdId get() = RdId(-4963911570127316183L)

        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer) =
            RdCefResourceRequest(RdCefRequest.read(ctx, buffer), buffer.readNullable { RdCefFrame.read(ctx, buffer) })

        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: RdCefResourceRequest) {
            RdCefRequest.write(ctx, buffer, value.request)
            buffer.writeNullable(value.frame) { RdCefFrame.write(ctx, buffer, it) }
        }
    }

    override fun print(printer: PrettyPrinter) {
        printer.println("RdCefResourceRequest (")
        printer.indent {
            print("request = "); request.print(printer); println()
            print("frame = "); frame.print(printer); println()
        }
        printer.print(")")
    }
}

/**
 * The backend's response to a resource request: status and headers, and the body in chunks of at
 * most the size asked for (a shorter chunk is the last).
 */
class RdCefResponse private constructor(
    val status: Int,
    val errorCode: Int,
    val statusText: String,
    val mimeType: String,
    val headers: List<RdCefHeader>,
    val length: Int,
    val redirectUrl: String?,
    private val _nextDataChunk: RdCall<Int, ByteArray>
) : RdBindableBase() {
    companion object : IMarshaller<RdCefResponse> {
        override val _type: KClass<RdCefResponse> = RdCefResponse::class
        override val id: RdId get() = RdId(5728826401947434533L)

        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): RdCefResponse {
            val status = buffer.readInt()
            val errorCode = buffer.readInt()
            val statusText = buffer.readString()
            val mimeType = buffer.readString()
            val headers = buffer.readList { RdCefHeader.read(ctx, buffer) }
            val length = buffer.readInt()
            val redirectUrl = buffer.readNullable { buffer.readString() }
            val nextDataChunk = RdCall.read(ctx, buffer, FrameworkMarshallers.Int, FrameworkMarshallers.ByteArray)
            return RdCefResponse(status, errorCode, statusText, mimeType, headers, length, redirectUrl, nextDataChunk)
        }

        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: RdCefResponse) {
            buffer.writeInt(value.status)
            buffer.writeInt(value.errorCode)
            buffer.writeString(value.statusText)
            buffer.writeString(value.mimeType)
            buffer.writeList(value.headers) { RdCefHeader.write(ctx, buffer, it) }
            buffer.writeInt(value.length)
            buffer.writeNullable(value.redirectUrl) { buffer.writeString(it) }
            RdCall.write(ctx, buffer, value._nextDataChunk)
        }
    }

    //fields
    val nextDataChunk: RdCall<Int, ByteArray> get() = _nextDataChunk

    init {
        bindableChildren.add("nextDataChunk" to _nextDataChunk)
    }

    constructor(status: Int, errorCode: Int, statusText: String, mimeType: String, headers: List<RdCefHeader>, length: Int, redirectUrl: String?) : this(
        status, errorCode, statusText, mimeType, headers, length, redirectUrl,
        RdCall<Int, ByteArray>(FrameworkMarshallers.Int, FrameworkMarshallers.ByteArray)
    )

    override fun print(printer: PrettyPrinter) {
        printer.println("RdCefResponse (")
        printer.indent {
            print("status = "); status.print(printer); println()
            print("errorCode = "); errorCode.print(printer); println()
            print("statusText = "); statusText.print(printer); println()
            print("mimeType = "); mimeType.print(printer); println()
            print("headers = "); headers.print(printer); println()
            print("length = "); length.print(printer); println()
            print("redirectUrl = "); redirectUrl.print(printer); println()
        }
        printer.print(")")
    }

    override fun deepClone(): RdCefResponse =
        RdCefResponse(status, errorCode, statusText, mimeType, headers, length, redirectUrl, _nextDataChunk.deepClone())
}
