package com.jetbrains.ide.model.uiautomation

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.framework.base.RdBindableBase
import com.jetbrains.rd.framework.base.deepClonePolymorphic
import com.jetbrains.rd.framework.base.withId
import com.jetbrains.rd.framework.impl.RdOptionalProperty
import com.jetbrains.rd.framework.readEnum
import com.jetbrains.rd.framework.writeEnum
import com.jetbrains.rd.util.reactive.IOptProperty
import com.jetbrains.rd.util.string.PrettyPrinter
import com.jetbrains.rd.util.string.print
import kotlin.reflect.KClass

/**
 * How a text control draws its text.
 */
class BeTextSettings private constructor(
    val fontStyle: BeFontStyle,
    private val _gaps: RdOptionalProperty<BeGaps>
) : RdBindableBase() {
    //companion

    companion object : IMarshaller<BeTextSettings> {
        override val _type: KClass<BeTextSettings> = BeTextSettings::class
        override val id: RdId get() = RdId(6839237344004042526L)

        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): BeTextSettings {
            val _id = RdId.read(buffer)
            val fontStyle = buffer.readEnum<BeFontStyle>()
            val _gaps = RdOptionalProperty.read(ctx, buffer, BeGaps)
            return BeTextSettings(fontStyle, _gaps).withId(_id)
        }

        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: BeTextSettings) {
            value.rdid.write(buffer)
            buffer.writeEnum(value.fontStyle)
            RdOptionalProperty.write(ctx, buffer, value._gaps)
        }
    }
    //fields
    val gaps: IOptProperty<BeGaps> get() = _gaps
    //initializer
    init {
        _gaps.optimizeNested = true
    }

    init {
        bindableChildren.add("gaps" to _gaps)
    }
    //secondary constructor
    constructor(fontStyle: BeFontStyle) : this(
        fontStyle,
        RdOptionalProperty<BeGaps>(BeGaps)
    )

    //pretty print
    override fun print(printer: PrettyPrinter) {
        printer.println("BeTextSettings (")
        printer.indent {
            print("fontStyle = "); fontStyle.print(printer); println()
            print("gaps = "); _gaps.print(printer); println()
        }
        printer.print(")")
    }
    //deepClone
    override fun deepClone(): BeTextSettings {
        return BeTextSettings(
            fontStyle,
            _gaps.deepClonePolymorphic()
        )
    }
}
