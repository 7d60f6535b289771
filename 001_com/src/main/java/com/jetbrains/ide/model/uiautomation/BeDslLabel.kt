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
import com.jetbrains.rd.framework.impl.RdSignal
import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.ISignal
import com.jetbrains.rd.util.string.PrettyPrinter
import com.jetbrains.rd.util.string.print
import kotlin.reflect.KClass

/**
 * A label whose text may hold links.
 */
class BeDslLabel private constructor(
    _enabled: RdProperty<Boolean>,
    _visible: RdOptionalProperty<ControlVisibility>,
    _focused: RdProperty<Boolean>,
    private val _text: RdProperty<String>,
    private val _linkClicked: RdSignal<String>
) : BeControl(_enabled, _visible, _focused) {
    //companion

    companion object : IMarshaller<BeDslLabel> {
        override val _type: KClass<BeDslLabel> = BeDslLabel::class
        override val id: RdId get() = RdId(8615765166926482471L)

        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): BeDslLabel {
            val _id = RdId.read(buffer)
            val _enabled = RdProperty.read(ctx, buffer, FrameworkMarshallers.Bool)
            val _visible = RdOptionalProperty.read(ctx, buffer, ControlVisibility)
            val _focused = RdProperty.read(ctx, buffer, FrameworkMarshallers.Bool)
            val _text = RdProperty.read(ctx, buffer, FrameworkMarshallers.String)
            val _linkClicked = RdSignal.read(ctx, buffer, FrameworkMarshallers.String)
            return BeDslLabel(_enabled, _visible, _focused, _text, _linkClicked).withId(_id)
        }

        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: BeDslLabel) {
            value.rdid.write(buffer)
            RdProperty.write(ctx, buffer, value._enabled)
            RdOptionalProperty.write(ctx, buffer, value._visible)
            RdProperty.write(ctx, buffer, value._focused)
            RdProperty.write(ctx, buffer, value._text)
            RdSignal.write(ctx, buffer, value._linkClicked)
        }
    }
    //fields
    val text: IProperty<String> get() = _text
    val linkClicked: ISignal<String> get() = _linkClicked
    //initializer
    init {
        _text.optimizeNested = true
    }

    init {
        bindableChildren.add("text" to _text)
        bindableChildren.add("linkClicked" to _linkClicked)
    }
    //secondary constructor
    constructor() : this(
        RdProperty<Boolean>(true, FrameworkMarshallers.Bool),
        RdOptionalProperty<ControlVisibility>(ControlVisibility, ControlVisibility.Visible),
        RdProperty<Boolean>(false, FrameworkMarshallers.Bool),
        RdProperty<String>("", FrameworkMarshallers.String),
        RdSignal<String>(FrameworkMarshallers.String)
    )

    //pretty print
    override fun print(printer: PrettyPrinter) {
        printer.println("BeDslLabel (")
        printer.indent {
            print("enabled = "); _enabled.print(printer); println()
            print("visible = "); _visible.print(printer); println()
            print("focused = "); _focused.print(printer); println()
            print("text = "); _text.print(printer); println()
            print("linkClicked = "); _linkClicked.print(printer); println()
        }
        printer.print(")")
    }
    //deepClone
    override fun deepClone(): BeDslLabel {
        return BeDslLabel(
            _enabled.deepClonePolymorphic(),
            _visible.deepClonePolymorphic(),
            _focused.deepClonePolymorphic(),
            _text.deepClonePolymorphic(),
            _linkClicked.deepClonePolymorphic()
        )
    }
}
