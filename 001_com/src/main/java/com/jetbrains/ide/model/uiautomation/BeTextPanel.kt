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
import com.jetbrains.rd.ide.model.IconModel
import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.string.PrettyPrinter
import com.jetbrains.rd.util.string.print
import kotlin.reflect.KClass

/**
 * A status-bar text with an icon.
 */
class BeTextPanel private constructor(
    _enabled: RdProperty<Boolean>,
    _visible: RdOptionalProperty<ControlVisibility>,
    _focused: RdProperty<Boolean>,
    private val _text: RdProperty<String?>,
    private val _icon: RdProperty<IconModel?>
) : BeControl(_enabled, _visible, _focused) {
    //companion

    companion object : IMarshaller<BeTextPanel> {
        override val _type: KClass<BeTextPanel> = BeTextPanel::class
        override val id: RdId get() = RdId(-9027664710953256281L)

        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): BeTextPanel {
            val _id = RdId.read(buffer)
            val _enabled = RdProperty.read(ctx, buffer, FrameworkMarshallers.Bool)
            val _visible = RdOptionalProperty.read(ctx, buffer, ControlVisibility)
            val _focused = RdProperty.read(ctx, buffer, FrameworkMarshallers.Bool)
            val _text = RdProperty.read(ctx, buffer, __StringNullableSerializer)
            val _icon = RdProperty.read(ctx, buffer, __IconModelNullableSerializer)
            return BeTextPanel(_enabled, _visible, _focused, _text, _icon).withId(_id)
        }

        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: BeTextPanel) {
            value.rdid.write(buffer)
            RdProperty.write(ctx, buffer, value._enabled)
            RdOptionalProperty.write(ctx, buffer, value._visible)
            RdProperty.write(ctx, buffer, value._focused)
            RdProperty.write(ctx, buffer, value._text)
            RdProperty.write(ctx, buffer, value._icon)
        }

        private val __StringNullableSerializer = FrameworkMarshallers.String.nullable()
        private val __IconModelNullableSerializer = IconModel.nullable()
    }
    //fields
    val text: IProperty<String?> get() = _text
    val icon: IProperty<IconModel?> get() = _icon
    //initializer
    init {
        _text.optimizeNested = true
        _icon.optimizeNested = true
    }

    init {
        bindableChildren.add("text" to _text)
        bindableChildren.add("icon" to _icon)
    }
    //secondary constructor
    constructor() : this(
        RdProperty<Boolean>(true, FrameworkMarshallers.Bool),
        RdOptionalProperty<ControlVisibility>(ControlVisibility, ControlVisibility.Visible),
        RdProperty<Boolean>(false, FrameworkMarshallers.Bool),
        RdProperty<String?>(null, __StringNullableSerializer),
        RdProperty<IconModel?>(null, __IconModelNullableSerializer)
    )

    //pretty print
    override fun print(printer: PrettyPrinter) {
        printer.println("BeTextPanel (")
        printer.indent {
            print("enabled = "); _enabled.print(printer); println()
            print("visible = "); _visible.print(printer); println()
            print("focused = "); _focused.print(printer); println()
            print("text = "); _text.print(printer); println()
            print("icon = "); _icon.print(printer); println()
        }
        printer.print(")")
    }
    //deepClone
    override fun deepClone(): BeTextPanel {
        return BeTextPanel(
            _enabled.deepClonePolymorphic(),
            _visible.deepClonePolymorphic(),
            _focused.deepClonePolymorphic(),
            _text.deepClonePolymorphic(),
            _icon.deepClonePolymorphic()
        )
    }
}
