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
import com.jetbrains.rd.ide.model.RichTextModel
import com.jetbrains.rd.util.reactive.IOptProperty
import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.string.PrettyPrinter
import com.jetbrains.rd.util.string.print
import kotlin.reflect.KClass

/**
 * Styled text with an icon.
 */
class BeRichText private constructor(
    _enabled: RdProperty<Boolean>,
    _visible: RdOptionalProperty<ControlVisibility>,
    _focused: RdProperty<Boolean>,
    val settings: BeTextSettings,
    private val _text: RdOptionalProperty<RichTextModel>,
    private val _icon: RdProperty<IconModel?>,
    private val _tooltip: RdProperty<String?>
) : BeControl(_enabled, _visible, _focused) {
    //companion

    companion object : IMarshaller<BeRichText> {
        override val _type: KClass<BeRichText> = BeRichText::class
        override val id: RdId get() = RdId(-891086645684132484L)

        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): BeRichText {
            val _id = RdId.read(buffer)
            val _enabled = RdProperty.read(ctx, buffer, FrameworkMarshallers.Bool)
            val _visible = RdOptionalProperty.read(ctx, buffer, ControlVisibility)
            val _focused = RdProperty.read(ctx, buffer, FrameworkMarshallers.Bool)
            val settings = BeTextSettings.read(ctx, buffer)
            val _text = RdOptionalProperty.read(ctx, buffer, RichTextModel)
            val _icon = RdProperty.read(ctx, buffer, __IconModelNullableSerializer)
            val _tooltip = RdProperty.read(ctx, buffer, __StringNullableSerializer)
            return BeRichText(_enabled, _visible, _focused, settings, _text, _icon, _tooltip).withId(_id)
        }

        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: BeRichText) {
            value.rdid.write(buffer)
            RdProperty.write(ctx, buffer, value._enabled)
            RdOptionalProperty.write(ctx, buffer, value._visible)
            RdProperty.write(ctx, buffer, value._focused)
            BeTextSettings.write(ctx, buffer, value.settings)
            RdOptionalProperty.write(ctx, buffer, value._text)
            RdProperty.write(ctx, buffer, value._icon)
            RdProperty.write(ctx, buffer, value._tooltip)
        }

        private val __IconModelNullableSerializer = IconModel.nullable()
        private val __StringNullableSerializer = FrameworkMarshallers.String.nullable()
    }
    //fields
    val text: IOptProperty<RichTextModel> get() = _text
    val icon: IProperty<IconModel?> get() = _icon
    val tooltip: IProperty<String?> get() = _tooltip
    //initializer
    init {
        _text.optimizeNested = true
        _icon.optimizeNested = true
        _tooltip.optimizeNested = true
    }

    init {
        bindableChildren.add("settings" to settings)
        bindableChildren.add("text" to _text)
        bindableChildren.add("icon" to _icon)
        bindableChildren.add("tooltip" to _tooltip)
    }
    //secondary constructor
    constructor(settings: BeTextSettings) : this(
        RdProperty<Boolean>(true, FrameworkMarshallers.Bool),
        RdOptionalProperty<ControlVisibility>(ControlVisibility, ControlVisibility.Visible),
        RdProperty<Boolean>(false, FrameworkMarshallers.Bool),
        settings,
        RdOptionalProperty<RichTextModel>(RichTextModel),
        RdProperty<IconModel?>(null, __IconModelNullableSerializer),
        RdProperty<String?>(null, __StringNullableSerializer)
    )

    //pretty print
    override fun print(printer: PrettyPrinter) {
        printer.println("BeRichText (")
        printer.indent {
            print("enabled = "); _enabled.print(printer); println()
            print("visible = "); _visible.print(printer); println()
            print("focused = "); _focused.print(printer); println()
            print("settings = "); settings.print(printer); println()
            print("text = "); _text.print(printer); println()
            print("icon = "); _icon.print(printer); println()
            print("tooltip = "); _tooltip.print(printer); println()
        }
        printer.print(")")
    }
    //deepClone
    override fun deepClone(): BeRichText {
        return BeRichText(
            _enabled.deepClonePolymorphic(),
            _visible.deepClonePolymorphic(),
            _focused.deepClonePolymorphic(),
            settings.deepClonePolymorphic(),
            _text.deepClonePolymorphic(),
            _icon.deepClonePolymorphic(),
            _tooltip.deepClonePolymorphic()
        )
    }
}
