package com.jetbrains.ide.model.uiautomation

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.FrameworkMarshallers
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.framework.base.deepClonePolymorphic
import com.jetbrains.rd.framework.base.withId
import com.jetbrains.rd.framework.impl.RdOptionalProperty
import com.jetbrains.rd.framework.impl.RdProperty
import com.jetbrains.rd.framework.nullable
import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.string.PrettyPrinter
import com.jetbrains.rd.util.string.print
import kotlin.reflect.KClass

/**
 * A number chosen within bounds.
 */
class BeSpinner private constructor(
    _enabled: RdProperty<Boolean>,
    _visible: RdOptionalProperty<ControlVisibility>,
    _focused: RdProperty<Boolean>,
    val minValue: Int,
    val maxValue: Int,
    private val _value: RdProperty<Int>,
    private val _tooltip: RdProperty<String?>
) : BeControl(_enabled, _visible, _focused) {
    //companion

    companion object : IMarshaller<BeSpinner> {
        override val _type: KClass<BeSpinner> = BeSpinner::class
        override val id: RdId get() = RdId(-918875093670475463L)

        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): BeSpinner {
            val _id = RdId.read(buffer)
            val _enabled = RdProperty.read(ctx, buffer, FrameworkMarshallers.Bool)
            val _visible = RdOptionalProperty.read(ctx, buffer, ControlVisibility)
            val _focused = RdProperty.read(ctx, buffer, FrameworkMarshallers.Bool)
            val minValue = buffer.readInt()
            val maxValue = buffer.readInt()
            val _value = RdProperty.read(ctx, buffer, FrameworkMarshallers.Int)
            val _tooltip = RdProperty.read(ctx, buffer, __StringNullableSerializer)
            return BeSpinner(_enabled, _visible, _focused, minValue, maxValue, _value, _tooltip).withId(_id)
        }

        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: BeSpinner) {
            value.rdid.write(buffer)
            RdProperty.write(ctx, buffer, value._enabled)
            RdOptionalProperty.write(ctx, buffer, value._visible)
            RdProperty.write(ctx, buffer, value._focused)
            buffer.writeInt(value.minValue)
            buffer.writeInt(value.maxValue)
            RdProperty.write(ctx, buffer, value._value)
            RdProperty.write(ctx, buffer, value._tooltip)
        }

        private val __StringNullableSerializer = FrameworkMarshallers.String.nullable()
    }
    //fields
    val value: IProperty<Int> get() = _value
    val tooltip: IProperty<String?> get() = _tooltip
    //initializer
    init {
        _value.optimizeNested = true
        _tooltip.optimizeNested = true
    }

    init {
        bindableChildren.add("value" to _value)
        bindableChildren.add("tooltip" to _tooltip)
    }
    //secondary constructor
    constructor(minValue: Int, maxValue: Int) : this(
        RdProperty<Boolean>(true, FrameworkMarshallers.Bool),
        RdOptionalProperty<ControlVisibility>(ControlVisibility, ControlVisibility.Visible),
        RdProperty<Boolean>(false, FrameworkMarshallers.Bool),
        minValue,
        maxValue,
        RdProperty<Int>(0, FrameworkMarshallers.Int),
        RdProperty<String?>(null, __StringNullableSerializer)
    )

    //pretty print
    override fun print(printer: PrettyPrinter) {
        printer.println("BeSpinner (")
        printer.indent {
            print("enabled = "); _enabled.print(printer); println()
            print("visible = "); _visible.print(printer); println()
            print("focused = "); _focused.print(printer); println()
            print("minValue = "); minValue.print(printer); println()
            print("maxValue = "); maxValue.print(printer); println()
            print("value = "); _value.print(printer); println()
            print("tooltip = "); _tooltip.print(printer); println()
        }
        printer.print(")")
    }
    //deepClone
    override fun deepClone(): BeSpinner {
        return BeSpinner(
            _enabled.deepClonePolymorphic(),
            _visible.deepClonePolymorphic(),
            _focused.deepClonePolymorphic(),
            minValue,
            maxValue,
            _value.deepClonePolymorphic(),
            _tooltip.deepClonePolymorphic()
        )
    }
}
