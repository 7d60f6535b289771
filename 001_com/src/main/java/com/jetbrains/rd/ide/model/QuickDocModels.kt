package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.FrameworkMarshallers
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.ISerializers
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.framework.base.ISerializersOwner
import com.jetbrains.rd.framework.base.RdBindableBase
import com.jetbrains.rd.framework.base.RdExtBase
import com.jetbrains.rd.framework.impl.RdCall
import com.jetbrains.rd.framework.nullable
import com.jetbrains.rd.framework.readBool
import com.jetbrains.rd.framework.readNullable
import com.jetbrains.rd.framework.writeBool
import com.jetbrains.rd.framework.writeNullable
import com.jetbrains.rd.util.string.IPrintable
import com.jetbrains.rd.util.string.PrettyPrinter
import com.jetbrains.rd.util.string.print
import kotlin.reflect.KClass

/**
 * Quick documentation from the backend: a session is started for an offset in a text control and
 * follows links within it.
 */
class QuickDocHostModel private constructor(
    private val _startQuickDocSession: RdCall<SessionRequest, QuickDocSession?>,
    private val _startLightweightQuickDocSession: RdCall<SessionRequest, LightweightQuickDocSession?>
) : RdExtBase() {
    companion object : ISerializersOwner {
        override fun registerSerializersCore(serializers: ISerializers) {
            serializers.register(QuickDocSession)
            serializers.register(LightweightQuickDocSession)
        }

        const val serializationHash = -2387264816915474121L
    }
    override val serializersOwner: ISerializersOwner get() = QuickDocHostModel
    override val serializationHash: Long get() = QuickDocHostModel.serializationHash

    //fields
    val startQuickDocSession: RdCall<SessionRequest, QuickDocSession?> get() = _startQuickDocSession
    /** Answers null when the backend has no documentation at the requested place. */
    val startLightweightQuickDocSession: RdCall<SessionRequest, LightweightQuickDocSession?> get() = _startLightweightQuickDocSession

    init {
        bindableChildren.add("startQuickDocSession" to _startQuickDocSession)
        bindableChildren.add("startLightweightQuickDocSession" to _startLightweightQuickDocSession)
    }

    constructor() : this(RdCall<SessionRequest, QuickDocSession?>(SessionRequest, QuickDocSession.nullable()),
                         RdCall<SessionRequest, LightweightQuickDocSession?>(SessionRequest, LightweightQuickDocSession.nullable()))

    override fun print(printer: PrettyPrinter) {
        printer.println("QuickDocHostModel (")
        printer.indent {
            print("startQuickDocSession = "); _startQuickDocSession.print(printer); println()
            print("startLightweightQuickDocSession = "); _startLightweightQuickDocSession.print(printer); println()
        }
        printer.print(")")
    }

    override fun deepClone(): QuickDocHostModel = QuickDocHostModel(_startQuickDocSession.deepClone(), _startLightweightQuickDocSession.deepClone())
}

/**
 * #### Generated from [Solution]
 */
val Solution.quickDocHostModel get() = getOrCreateExtension("quickDocHostModel", ::QuickDocHostModel)

/** Where quick documentation is asked for: a text control and an offset in it, for a popup or for rendered inline documentation. */
data class SessionRequest(
    val textControlId: TextControlId,
    val offset: Int,
    val forInlineDoc: Boolean = false
) : IPrintable {
    companion object : IMarshaller<SessionRequest> {
        override val _type: KClass<SessionRequest> = SessionRequest::class
        override val id: RdId get() = RdId(-6335392180620935433L)

        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): SessionRequest {
            val textControlId = ctx.serializers.readPolymorphic(ctx, buffer, TextControlId)
            val offset = buffer.readInt()
            val forInlineDoc = buffer.readBool()
            return SessionRequest(textControlId, offset, forInlineDoc)
        }

        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: SessionRequest) {
            ctx.serializers.writePolymorphic(ctx, buffer, value.textControlId)
            buffer.writeInt(value.offset)
            buffer.writeBool(value.forInlineDoc)
        }
    }

    override fun print(printer: PrettyPrinter) {
        printer.println("SessionRequest (")
        printer.indent {
            print("textControlId = "); textControlId.print(printer); println()
            print("offset = "); offset.print(printer); println()
            print("forInlineDoc = "); forInlineDoc.print(printer); println()
        }
        printer.print(")")
    }
}

/** The documentation of one element: its HTML, and where it lives. */
data class QuickDocElementInfo(
    val descriptionHtml: String?,
    val locationText: String?,
    val locationIcon: IconModel?
) : IPrintable {
    companion object : IMarshaller<QuickDocElementInfo> {
        override val _type: KClass<QuickDocElementInfo> = QuickDocElementInfo::class
        override val id: RdId get() = RdId(2836671466939497561L)

        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): QuickDocElementInfo {
            val descriptionHtml = buffer.readNullable { buffer.readString() }
            val locationText = buffer.readNullable { buffer.readString() }
            val locationIcon = buffer.readNullable { IconModel.read(ctx, buffer) }
            return QuickDocElementInfo(descriptionHtml, locationText, locationIcon)
        }

        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: QuickDocElementInfo) {
            buffer.writeNullable(value.descriptionHtml) { buffer.writeString(it) }
            buffer.writeNullable(value.locationText) { buffer.writeString(it) }
            buffer.writeNullable(value.locationIcon) { IconModel.write(ctx, buffer, it) }
        }
    }

    override fun print(printer: PrettyPrinter) {
        printer.println("QuickDocElementInfo (")
        printer.indent {
            print("descriptionHtml = "); descriptionHtml.print(printer); println()
            print("locationText = "); locationText.print(printer); println()
            print("locationIcon = "); locationIcon.print(printer); println()
        }
        printer.print(")")
    }
}

/** An open quick-doc session: the element it started on, and the links it can follow. */
class QuickDocSession private constructor(
    val initialInfo: QuickDocElementInfo?,
    private val _fetchInfoByLink: RdCall<String, QuickDocElementInfo?>
) : RdBindableBase() {
    companion object : IMarshaller<QuickDocSession> {
        override val _type: KClass<QuickDocSession> = QuickDocSession::class
        override val id: RdId get() = RdId(-3214493806434457061L)

        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): QuickDocSession {
            val initialInfo = buffer.readNullable { QuickDocElementInfo.read(ctx, buffer) }
            val fetchInfoByLink = RdCall.read(ctx, buffer, FrameworkMarshallers.String, QuickDocElementInfo.nullable())
            return QuickDocSession(initialInfo, fetchInfoByLink)
        }

        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: QuickDocSession) {
            buffer.writeNullable(value.initialInfo) { QuickDocElementInfo.write(ctx, buffer, it) }
            RdCall.write(ctx, buffer, value._fetchInfoByLink)
        }
    }

    //fields
    val fetchInfoByLink: RdCall<String, QuickDocElementInfo?> get() = _fetchInfoByLink

    init {
        bindableChildren.add("fetchInfoByLink" to _fetchInfoByLink)
    }

    constructor(initialInfo: QuickDocElementInfo?) : this(
        initialInfo, RdCall<String, QuickDocElementInfo?>(FrameworkMarshallers.String, QuickDocElementInfo.nullable())
    )

    override fun print(printer: PrettyPrinter) {
        printer.println("QuickDocSession (")
        printer.indent {
            print("initialInfo = "); initialInfo.print(printer); println()
            print("fetchInfoByLink = "); _fetchInfoByLink.print(printer); println()
        }
        printer.print(")")
    }

    override fun deepClone(): QuickDocSession = QuickDocSession(initialInfo, _fetchInfoByLink.deepClone())
}
