package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.util.string.IPrintable
import com.jetbrains.rd.util.string.PrettyPrinter
import com.jetbrains.rd.util.string.print
import kotlin.reflect.KClass

/** An input event the frontend sends to a backend-drawn panel: its AWT id, where it happened, and its key or button. */
data class LxEvent(
    val eventId: Int,
    val x: Int,
    val y: Int,
    val code: Int
) : IPrintable {
    companion object : IMarshaller<LxEvent> {
        override val _type: KClass<LxEvent> = LxEvent::class
        override val id: RdId get() = RdId(-1380742391863516521L)

        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer) = LxEvent(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt())

        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: LxEvent) {
            buffer.writeInt(value.eventId)
            buffer.writeInt(value.x)
            buffer.writeInt(value.y)
            buffer.writeInt(value.code)
        }
    }

    override fun print(printer: PrettyPrinter) {
        printer.println("LxEvent (")
        printer.indent {
            print("eventId = "); eventId.print(printer); println()
            print("x = "); x.print(printer); println()
            print("y = "); y.print(printer); println()
            print("code = "); code.print(printer); println()
        }
        printer.print(")")
    }
}
