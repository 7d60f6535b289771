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
import com.jetbrains.rd.framework.list
import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.string.PrettyPrinter
import com.jetbrains.rd.util.string.print
import kotlin.reflect.KClass

/**
 * A combo box whose text can be edited.
 */
class BeEditorComboBox private constructor(
    _enabled: RdProperty<Boolean>,
    _visible: RdOptionalProperty<ControlVisibility>,
    _focused: RdProperty<Boolean>,
    private val _text: RdProperty<String>,
    private val _items: RdProperty<List<String>>
) : BeControl(_enabled, _visible, _focused) {
    //companion

    companion object : IMarshaller<BeEditorComboBox> {
        override val _type: KClass<BeEditorComboBox> = BeEditorComboBox::class
        override val id: RdId get() = RdId(-3357664570806652574L)

        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): BeEditorComboBox {
            val _id = RdId.read(buffer)
            val _enabled = RdProperty.read(ctx, buffer, FrameworkMarshallers.Bool)
            val _visible = RdOptionalProperty.read(ctx, buffer, ControlVisibility)
            val _focused = RdProperty.read(ctx, buffer, FrameworkMarshallers.Bool)
            val _text = RdProperty.read(ctx, buffer, FrameworkMarshallers.String)
            val _items = RdProperty.read(ctx, buffer, __StringListSerializer)
            return BeEditorComboBox(_enabled, _visible, _focused, _text, _items).withId(_id)
        }

        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: BeEditorComboBox) {
            value.rdid.write(buffer)
            RdProperty.write(ctx, buffer, value._enabled)
            RdOptionalProperty.write(ctx, buffer, value._visible)
            RdProperty.write(ctx, buffer, value._focused)
            RdProperty.write(ctx, buffer, value._text)
            RdProperty.write(ctx, buffer, value._items)
        }

        private val __StringListSerializer = FrameworkMarshallers.String.list()
    }
    //fields
    val text: IProperty<String> get() = _text
    val items: IProperty<List<String>> get() = _items
    //initializer
    init {
        _text.optimizeNested = true
        _items.optimizeNested = true
    }

    init {
        bindableChildren.add("text" to _text)
        bindableChildren.add("items" to _items)
    }
    //secondary constructor
    constructor() : this(
        RdProperty<Boolean>(true, FrameworkMarshallers.Bool),
        RdOptionalProperty<ControlVisibility>(ControlVisibility, ControlVisibility.Visible),
        RdProperty<Boolean>(false, FrameworkMarshallers.Bool),
        RdProperty<String>("", FrameworkMarshallers.String),
        RdProperty<List<String>>(emptyList(), __StringListSerializer)
    )

    //pretty print
    override fun print(printer: PrettyPrinter) {
        printer.println("BeEditorComboBox (")
        printer.indent {
            print("enabled = "); _enabled.print(printer); println()
            print("visible = "); _visible.print(printer); println()
            print("focused = "); _focused.print(printer); println()
            print("text = "); _text.print(printer); println()
            print("items = "); _items.print(printer); println()
        }
        printer.print(")")
    }
    //deepClone
    override fun deepClone(): BeEditorComboBox {
        return BeEditorComboBox(
            _enabled.deepClonePolymorphic(),
            _visible.deepClonePolymorphic(),
            _focused.deepClonePolymorphic(),
            _text.deepClonePolymorphic(),
            _items.deepClonePolymorphic()
        )
    }
}
