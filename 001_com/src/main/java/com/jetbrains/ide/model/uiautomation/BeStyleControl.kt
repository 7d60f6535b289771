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
import com.jetbrains.rd.framework.readList
import com.jetbrains.rd.framework.writeList
import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.string.PrettyPrinter
import com.jetbrains.rd.util.string.print
import kotlin.reflect.KClass

/**
 * A control wrapped with a background, margin, sizes and opacity.
 */
class BeStyleControl private constructor(
    _enabled: RdProperty<Boolean>,
    _visible: RdOptionalProperty<ControlVisibility>,
    _focused: RdProperty<Boolean>,
    val content: BeControl,
    val sizes: List<BeSize>,
    private val _backgroundColor: RdProperty<BeColorStyle?>,
    private val _margin: RdProperty<BeMarginStyle?>,
    private val _opacity: RdProperty<BeOpacityStyle?>,
    private val _tooltip: RdProperty<String?>
) : BeControl(_enabled, _visible, _focused) {
    //companion

    companion object : IMarshaller<BeStyleControl> {
        override val _type: KClass<BeStyleControl> = BeStyleControl::class
        override val id: RdId get() = RdId(8025773433254339487L)

        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): BeStyleControl {
            val _id = RdId.read(buffer)
            val _enabled = RdProperty.read(ctx, buffer, FrameworkMarshallers.Bool)
            val _visible = RdOptionalProperty.read(ctx, buffer, ControlVisibility)
            val _focused = RdProperty.read(ctx, buffer, FrameworkMarshallers.Bool)
            val content = ctx.serializers.readPolymorphic<BeControl>(ctx, buffer, BeControl)
            val sizes = buffer.readList { BeSize.read(ctx, buffer) }
            val _backgroundColor = RdProperty.read(ctx, buffer, __BeColorStyleNullableSerializer)
            val _margin = RdProperty.read(ctx, buffer, __BeMarginStyleNullableSerializer)
            val _opacity = RdProperty.read(ctx, buffer, __BeOpacityStyleNullableSerializer)
            val _tooltip = RdProperty.read(ctx, buffer, __StringNullableSerializer)
            return BeStyleControl(_enabled, _visible, _focused, content, sizes, _backgroundColor, _margin, _opacity, _tooltip).withId(_id)
        }

        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: BeStyleControl) {
            value.rdid.write(buffer)
            RdProperty.write(ctx, buffer, value._enabled)
            RdOptionalProperty.write(ctx, buffer, value._visible)
            RdProperty.write(ctx, buffer, value._focused)
            ctx.serializers.writePolymorphic(ctx, buffer, value.content)
            buffer.writeList(value.sizes) { v -> BeSize.write(ctx, buffer, v) }
            RdProperty.write(ctx, buffer, value._backgroundColor)
            RdProperty.write(ctx, buffer, value._margin)
            RdProperty.write(ctx, buffer, value._opacity)
            RdProperty.write(ctx, buffer, value._tooltip)
        }

        private val __BeColorStyleNullableSerializer = BeColorStyle.nullable()
        private val __BeMarginStyleNullableSerializer = BeMarginStyle.nullable()
        private val __BeOpacityStyleNullableSerializer = BeOpacityStyle.nullable()
        private val __StringNullableSerializer = FrameworkMarshallers.String.nullable()
    }
    //fields
    val backgroundColor: IProperty<BeColorStyle?> get() = _backgroundColor
    val margin: IProperty<BeMarginStyle?> get() = _margin
    val opacity: IProperty<BeOpacityStyle?> get() = _opacity
    val tooltip: IProperty<String?> get() = _tooltip
    //initializer
    init {
        _backgroundColor.optimizeNested = true
        _margin.optimizeNested = true
        _opacity.optimizeNested = true
        _tooltip.optimizeNested = true
    }

    init {
        bindableChildren.add("content" to content)
        bindableChildren.add("backgroundColor" to _backgroundColor)
        bindableChildren.add("margin" to _margin)
        bindableChildren.add("opacity" to _opacity)
        bindableChildren.add("tooltip" to _tooltip)
    }
    //secondary constructor
    constructor(content: BeControl, sizes: List<BeSize>) : this(
        RdProperty<Boolean>(true, FrameworkMarshallers.Bool),
        RdOptionalProperty<ControlVisibility>(ControlVisibility, ControlVisibility.Visible),
        RdProperty<Boolean>(false, FrameworkMarshallers.Bool),
        content,
        sizes,
        RdProperty<BeColorStyle?>(null, __BeColorStyleNullableSerializer),
        RdProperty<BeMarginStyle?>(null, __BeMarginStyleNullableSerializer),
        RdProperty<BeOpacityStyle?>(null, __BeOpacityStyleNullableSerializer),
        RdProperty<String?>(null, __StringNullableSerializer)
    )

    //pretty print
    override fun print(printer: PrettyPrinter) {
        printer.println("BeStyleControl (")
        printer.indent {
            print("enabled = "); _enabled.print(printer); println()
            print("visible = "); _visible.print(printer); println()
            print("focused = "); _focused.print(printer); println()
            print("content = "); content.print(printer); println()
            print("sizes = "); sizes.print(printer); println()
            print("backgroundColor = "); _backgroundColor.print(printer); println()
            print("margin = "); _margin.print(printer); println()
            print("opacity = "); _opacity.print(printer); println()
            print("tooltip = "); _tooltip.print(printer); println()
        }
        printer.print(")")
    }
    //deepClone
    override fun deepClone(): BeStyleControl {
        return BeStyleControl(
            _enabled.deepClonePolymorphic(),
            _visible.deepClonePolymorphic(),
            _focused.deepClonePolymorphic(),
            content.deepClonePolymorphic(),
            sizes,
            _backgroundColor.deepClonePolymorphic(),
            _margin.deepClonePolymorphic(),
            _opacity.deepClonePolymorphic(),
            _tooltip.deepClonePolymorphic()
        )
    }
}
