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
import com.jetbrains.rd.framework.readBool
import com.jetbrains.rd.framework.writeBool
import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.string.PrettyPrinter
import com.jetbrains.rd.util.string.print
import kotlin.reflect.KClass

/**
 * Plain text over several lines.
 */
class BeTextArea private constructor(
    _enabled: RdProperty<Boolean>,
    _visible: RdOptionalProperty<ControlVisibility>,
    _focused: RdProperty<Boolean>,
    val lineWrap: Boolean,
    val wrapStyleWord: Boolean,
    val settings: BeTextSettings,
    private val _text: RdProperty<String>,
    private val _tooltip: RdProperty<String?>
) : BeControl(_enabled, _visible, _focused) {
    //companion

    companion object : IMarshaller<BeTextArea> {
        override val _type: KClass<BeTextArea> = BeTextArea::class
        override val id: RdId get() = RdId(-9192379479847824763L)

        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): BeTextArea {
            val _id = RdId.read(buffer)
            val _enabled = RdProperty.read(ctx, buffer, FrameworkMarshallers.Bool)
            val _visible = RdOptionalProperty.read(ctx, buffer, ControlVisibility)
            val _focused = RdProperty.read(ctx, buffer, FrameworkMarshallers.Bool)
            val lineWrap = buffer.readBool()
            val wrapStyleWord = buffer.readBool()
            val settings = BeTextSettings.read(ctx, buffer)
            val _text = RdProperty.read(ctx, buffer, FrameworkMarshallers.String)
            val _tooltip = RdProperty.read(ctx, buffer, __StringNullableSerializer)
            return BeTextArea(_enabled, _visible, _focused, lineWrap, wrapStyleWord, settings, _text, _tooltip).withId(_id)
        }

        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: BeTextArea) {
            value.rdid.write(buffer)
            RdProperty.write(ctx, buffer, value._enabled)
            RdOptionalProperty.write(ctx, buffer, value._visible)
            RdProperty.write(ctx, buffer, value._focused)
            buffer.writeBool(value.lineWrap)
            buffer.writeBool(value.wrapStyleWord)
            BeTextSettings.write(ctx, buffer, value.settings)
            RdProperty.write(ctx, buffer, value._text)
            RdProperty.write(ctx, buffer, value._tooltip)
        }

        private val __StringNullableSerializer = FrameworkMarshallers.String.nullable()
    }
    //fields
    val text: IProperty<String> get() = _text
    val tooltip: IProperty<String?> get() = _tooltip
    //initializer
    init {
        _text.optimizeNested = true
        _tooltip.optimizeNested = true
    }

    init {
        bindableChildren.add("settings" to settings)
        bindableChildren.add("text" to _text)
        bindableChildren.add("tooltip" to _tooltip)
    }
    //secondary constructor
    constructor(lineWrap: Boolean, wrapStyleWord: Boolean, settings: BeTextSettings) : this(
        RdProperty<Boolean>(true, FrameworkMarshallers.Bool),
        RdOptionalProperty<ControlVisibility>(ControlVisibility, ControlVisibility.Visible),
        RdProperty<Boolean>(false, FrameworkMarshallers.Bool),
        lineWrap,
        wrapStyleWord,
        settings,
        RdProperty<String>("", FrameworkMarshallers.String),
        RdProperty<String?>(null, __StringNullableSerializer)
    )

    //pretty print
    override fun print(printer: PrettyPrinter) {
        printer.println("BeTextArea (")
        printer.indent {
            print("enabled = "); _enabled.print(printer); println()
            print("visible = "); _visible.print(printer); println()
            print("focused = "); _focused.print(printer); println()
            print("lineWrap = "); lineWrap.print(printer); println()
            print("wrapStyleWord = "); wrapStyleWord.print(printer); println()
            print("settings = "); settings.print(printer); println()
            print("text = "); _text.print(printer); println()
            print("tooltip = "); _tooltip.print(printer); println()
        }
        printer.print(")")
    }
    //deepClone
    override fun deepClone(): BeTextArea {
        return BeTextArea(
            _enabled.deepClonePolymorphic(),
            _visible.deepClonePolymorphic(),
            _focused.deepClonePolymorphic(),
            lineWrap,
            wrapStyleWord,
            settings.deepClonePolymorphic(),
            _text.deepClonePolymorphic(),
            _tooltip.deepClonePolymorphic()
        )
    }
}
