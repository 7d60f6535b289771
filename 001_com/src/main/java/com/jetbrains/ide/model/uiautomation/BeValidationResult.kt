package com.jetbrains.ide.model.uiautomation

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.framework.readEnum
import com.jetbrains.rd.framework.writeEnum
import com.jetbrains.rd.util.string.IPrintable
import com.jetbrains.rd.util.string.PrettyPrinter
import com.jetbrains.rd.util.string.print
import kotlin.reflect.KClass

/**
 * A failed validation of a control's value.
 */
class BeValidationResult (
    val message: String,
    val severity: BeValidationSeverity
) : IPrintable {
    //companion

    companion object : IMarshaller<BeValidationResult> {
        override val _type: KClass<BeValidationResult> = BeValidationResult::class
        override val id: RdId get() = RdId(-5235294942293716933L)

        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): BeValidationResult {
            val message = buffer.readString()
            val severity = buffer.readEnum<BeValidationSeverity>()
            return BeValidationResult(message, severity)
        }

        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: BeValidationResult) {
            buffer.writeString(value.message)
            buffer.writeEnum(value.severity)
        }
    }
    //equals trait
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other::class != this::class) return false

        other as BeValidationResult

        if (message != other.message) return false
        if (severity != other.severity) return false

        return true
    }
    //hash code trait
    override fun hashCode(): Int {
        var __r = 0
        __r = __r*31 + message.hashCode()
        __r = __r*31 + severity.hashCode()
        return __r
    }
    //pretty print
    override fun print(printer: PrettyPrinter) {
        printer.println("BeValidationResult (")
        printer.indent {
            print("message = "); message.print(printer); println()
            print("severity = "); severity.print(printer); println()
        }
        printer.print(")")
    }

    override fun toString() = PrettyPrinter().singleLine().also { print(it) }.toString()
}
