package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.framework.base.RdBindableBase
import com.jetbrains.rd.framework.base.withId
import com.jetbrains.rd.framework.impl.RdOptionalProperty
import com.jetbrains.rd.framework.impl.RdSignal
import com.jetbrains.rd.framework.list
import com.jetbrains.rd.util.reactive.IOptProperty
import com.jetbrains.rd.util.reactive.ISignal
import com.jetbrains.rd.util.string.PrettyPrinter
import kotlin.reflect.KClass

private val fontMetricsListSerializer = FontMetrics.list()

/**
 * A session in which a client controls an unattended host: the client tells the host how it renders
 * text, and sends the metrics of more fonts when text comes out mis-sized.
 */
class RemoteControlSession private constructor(
    private val _textRenderingProperties: RdOptionalProperty<RemoteTextRenderingProperties>,
    private val _additionalFontMetrics: RdSignal<List<FontMetrics>>
) : RdBindableBase() {
    companion object : IMarshaller<RemoteControlSession> {
        override val _type: KClass<RemoteControlSession> = RemoteControlSession::class
        override val id: RdId get() = RdId(-2687960811309716497L)

        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): RemoteControlSession {
            val id = RdId.read(buffer)
            return RemoteControlSession(
                RdOptionalProperty.read(ctx, buffer, RemoteTextRenderingProperties),
                RdSignal.read(ctx, buffer, fontMetricsListSerializer)
            ).withId(id)
        }

        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: RemoteControlSession) {
            value.rdid.write(buffer)
            RdOptionalProperty.write(ctx, buffer, value._textRenderingProperties)
            RdSignal.write(ctx, buffer, value._additionalFontMetrics)
        }
    }

    //fields
    val textRenderingProperties: IOptProperty<RemoteTextRenderingProperties> get() = _textRenderingProperties
    val additionalFontMetrics: ISignal<List<FontMetrics>> get() = _additionalFontMetrics

    init {
        bindableChildren.add("textRenderingProperties" to _textRenderingProperties)
        bindableChildren.add("additionalFontMetrics" to _additionalFontMetrics)
    }

    constructor() : this(RdOptionalProperty(RemoteTextRenderingProperties), RdSignal(fontMetricsListSerializer))

    override fun print(printer: PrettyPrinter) {
        printer.println("RemoteControlSession (")
        printer.indent { print("textRenderingProperties = "); _textRenderingProperties.print(printer); println() }
        printer.print(")")
    }

    override fun deepClone(): RemoteControlSession = RemoteControlSession(_textRenderingProperties.deepClone(), _additionalFontMetrics.deepClone())
}
