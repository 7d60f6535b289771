package com.jetbrains.ide.model.uiautomation

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.IUnknownInstance
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.framework.base.deepClonePolymorphic
import com.jetbrains.rd.framework.impl.RdOptionalProperty
import com.jetbrains.rd.framework.impl.RdProperty
import com.jetbrains.rd.util.string.PrettyPrinter
import com.jetbrains.rd.util.string.print
import kotlin.reflect.KClass

/**
 * A BeControl of a kind this side does not know: its base fields are read, the rest is kept as bytes.
 */
class BeControl_Unknown (
    _enabled: RdProperty<Boolean>,
    _visible: RdOptionalProperty<ControlVisibility>,
    _focused: RdProperty<Boolean>,
    override val unknownId: RdId,
    val unknownBytes: ByteArray
) : BeControl(_enabled, _visible, _focused), IUnknownInstance {
    //companion

    companion object : IMarshaller<BeControl_Unknown> {
        override val _type: KClass<BeControl_Unknown> = BeControl_Unknown::class
        override val id: RdId get() = RdId(1718202230316500890L)

        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): BeControl_Unknown {
            throw NotImplementedError("Unknown instances should not be read via serializer")
        }

        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: BeControl_Unknown) {
            value.rdid.write(buffer)
            RdProperty.write(ctx, buffer, value._enabled)
            RdOptionalProperty.write(ctx, buffer, value._visible)
            RdProperty.write(ctx, buffer, value._focused)
            buffer.writeByteArrayRaw(value.unknownBytes)
        }
    }
    //pretty print
    override fun print(printer: PrettyPrinter) {
        printer.println("BeControl_Unknown (")
        printer.indent {
            print("enabled = "); _enabled.print(printer); println()
            print("visible = "); _visible.print(printer); println()
            print("focused = "); _focused.print(printer); println()
        }
        printer.print(")")
    }
    //deepClone
    override fun deepClone(): BeControl_Unknown {
        return BeControl_Unknown(
            _enabled.deepClonePolymorphic(),
            _visible.deepClonePolymorphic(),
            _focused.deepClonePolymorphic(),
            unknownId,
            unknownBytes
        )
    }
}
