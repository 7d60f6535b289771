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
 * A panel that lays its children out in a grid bag.
 */
class BeGridBagLayoutPanel private constructor(
    _enabled: RdProperty<Boolean>,
    _visible: RdOptionalProperty<ControlVisibility>,
    _focused: RdProperty<Boolean>,
    private val _items: RdProperty<List<BeControlWithConstraints>>
) : BeControl(_enabled, _visible, _focused) {
    //companion

    companion object : IMarshaller<BeGridBagLayoutPanel> {
        override val _type: KClass<BeGridBagLayoutPanel> = BeGridBagLayoutPanel::class
        override val id: RdId get() = RdId(1670773846170236606L)

        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): BeGridBagLayoutPanel {
            val _id = RdId.read(buffer)
            val _enabled = RdProperty.read(ctx, buffer, FrameworkMarshallers.Bool)
            val _visible = RdOptionalProperty.read(ctx, buffer, ControlVisibility)
            val _focused = RdProperty.read(ctx, buffer, FrameworkMarshallers.Bool)
            val _items = RdProperty.read(ctx, buffer, __BeControlWithConstraintsListSerializer)
            return BeGridBagLayoutPanel(_enabled, _visible, _focused, _items).withId(_id)
        }

        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: BeGridBagLayoutPanel) {
            value.rdid.write(buffer)
            RdProperty.write(ctx, buffer, value._enabled)
            RdOptionalProperty.write(ctx, buffer, value._visible)
            RdProperty.write(ctx, buffer, value._focused)
            RdProperty.write(ctx, buffer, value._items)
        }

        private val __BeControlWithConstraintsListSerializer = BeControlWithConstraints.list()
    }
    //fields
    val items: IProperty<List<BeControlWithConstraints>> get() = _items
    //initializer
    init {
        bindableChildren.add("items" to _items)
    }
    //secondary constructor
    constructor() : this(
        RdProperty<Boolean>(true, FrameworkMarshallers.Bool),
        RdOptionalProperty<ControlVisibility>(ControlVisibility, ControlVisibility.Visible),
        RdProperty<Boolean>(false, FrameworkMarshallers.Bool),
        RdProperty<List<BeControlWithConstraints>>(emptyList(), __BeControlWithConstraintsListSerializer)
    )

    //pretty print
    override fun print(printer: PrettyPrinter) {
        printer.println("BeGridBagLayoutPanel (")
        printer.indent {
            print("enabled = "); _enabled.print(printer); println()
            print("visible = "); _visible.print(printer); println()
            print("focused = "); _focused.print(printer); println()
            print("items = "); _items.print(printer); println()
        }
        printer.print(")")
    }
    //deepClone
    override fun deepClone(): BeGridBagLayoutPanel {
        return BeGridBagLayoutPanel(
            _enabled.deepClonePolymorphic(),
            _visible.deepClonePolymorphic(),
            _focused.deepClonePolymorphic(),
            _items.deepClonePolymorphic()
        )
    }
}
