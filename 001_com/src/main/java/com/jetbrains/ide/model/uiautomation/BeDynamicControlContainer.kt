package com.jetbrains.ide.model.uiautomation

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.AbstractPolymorphic
import com.jetbrains.rd.framework.FrameworkMarshallers
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.framework.base.deepClonePolymorphic
import com.jetbrains.rd.framework.base.withId
import com.jetbrains.rd.framework.impl.RdOptionalProperty
import com.jetbrains.rd.framework.impl.RdProperty
import com.jetbrains.rd.util.reactive.IOptProperty
import com.jetbrains.rd.util.string.PrettyPrinter
import com.jetbrains.rd.util.string.print
import kotlin.reflect.KClass

/**
 * A place whose control is swapped at run time.
 */
class BeDynamicControlContainer private constructor(
    _enabled: RdProperty<Boolean>,
    _visible: RdOptionalProperty<ControlVisibility>,
    _focused: RdProperty<Boolean>,
    private val _content: RdOptionalProperty<BeControl>
) : BeControl(_enabled, _visible, _focused) {
    //companion

    companion object : IMarshaller<BeDynamicControlContainer> {
        override val _type: KClass<BeDynamicControlContainer> = BeDynamicControlContainer::class
        override val id: RdId get() = RdId(-8676691704215809555L)

        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): BeDynamicControlContainer {
            val _id = RdId.read(buffer)
            val _enabled = RdProperty.read(ctx, buffer, FrameworkMarshallers.Bool)
            val _visible = RdOptionalProperty.read(ctx, buffer, ControlVisibility)
            val _focused = RdProperty.read(ctx, buffer, FrameworkMarshallers.Bool)
            val _content = RdOptionalProperty.read(ctx, buffer, AbstractPolymorphic(BeControl))
            return BeDynamicControlContainer(_enabled, _visible, _focused, _content).withId(_id)
        }

        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: BeDynamicControlContainer) {
            value.rdid.write(buffer)
            RdProperty.write(ctx, buffer, value._enabled)
            RdOptionalProperty.write(ctx, buffer, value._visible)
            RdProperty.write(ctx, buffer, value._focused)
            RdOptionalProperty.write(ctx, buffer, value._content)
        }
    }
    //fields
    val content: IOptProperty<BeControl> get() = _content
    //initializer
    init {
        bindableChildren.add("content" to _content)
    }
    //secondary constructor
    constructor() : this(
        RdProperty<Boolean>(true, FrameworkMarshallers.Bool),
        RdOptionalProperty<ControlVisibility>(ControlVisibility, ControlVisibility.Visible),
        RdProperty<Boolean>(false, FrameworkMarshallers.Bool),
        RdOptionalProperty<BeControl>(AbstractPolymorphic(BeControl))
    )

    //pretty print
    override fun print(printer: PrettyPrinter) {
        printer.println("BeDynamicControlContainer (")
        printer.indent {
            print("enabled = "); _enabled.print(printer); println()
            print("visible = "); _visible.print(printer); println()
            print("focused = "); _focused.print(printer); println()
            print("content = "); _content.print(printer); println()
        }
        printer.print(")")
    }
    //deepClone
    override fun deepClone(): BeDynamicControlContainer {
        return BeDynamicControlContainer(
            _enabled.deepClonePolymorphic(),
            _visible.deepClonePolymorphic(),
            _focused.deepClonePolymorphic(),
            _content.deepClonePolymorphic()
        )
    }
}
