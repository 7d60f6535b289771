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
import com.jetbrains.rd.framework.readBool
import com.jetbrains.rd.framework.writeBool
import com.jetbrains.rd.util.reactive.IOptProperty
import com.jetbrains.rd.util.string.PrettyPrinter
import com.jetbrains.rd.util.string.print
import kotlin.reflect.KClass

/**
 * A text field whose editor comes from the model.
 */
class BeEditorTextField private constructor(
    _enabled: RdProperty<Boolean>,
    _visible: RdOptionalProperty<ControlVisibility>,
    _focused: RdProperty<Boolean>,
    val shouldHaveBorder: Boolean,
    private val _editor: RdOptionalProperty<BeControl>
) : BeControl(_enabled, _visible, _focused) {
    //companion

    companion object : IMarshaller<BeEditorTextField> {
        override val _type: KClass<BeEditorTextField> = BeEditorTextField::class
        override val id: RdId get() = RdId(-3225449704934100151L)

        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): BeEditorTextField {
            val _id = RdId.read(buffer)
            val _enabled = RdProperty.read(ctx, buffer, FrameworkMarshallers.Bool)
            val _visible = RdOptionalProperty.read(ctx, buffer, ControlVisibility)
            val _focused = RdProperty.read(ctx, buffer, FrameworkMarshallers.Bool)
            val shouldHaveBorder = buffer.readBool()
            val _editor = RdOptionalProperty.read(ctx, buffer, AbstractPolymorphic(BeControl))
            return BeEditorTextField(_enabled, _visible, _focused, shouldHaveBorder, _editor).withId(_id)
        }

        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: BeEditorTextField) {
            value.rdid.write(buffer)
            RdProperty.write(ctx, buffer, value._enabled)
            RdOptionalProperty.write(ctx, buffer, value._visible)
            RdProperty.write(ctx, buffer, value._focused)
            buffer.writeBool(value.shouldHaveBorder)
            RdOptionalProperty.write(ctx, buffer, value._editor)
        }
    }
    //fields
    val editor: IOptProperty<BeControl> get() = _editor
    //initializer
    init {
        bindableChildren.add("editor" to _editor)
    }
    //secondary constructor
    constructor(shouldHaveBorder: Boolean) : this(
        RdProperty<Boolean>(true, FrameworkMarshallers.Bool),
        RdOptionalProperty<ControlVisibility>(ControlVisibility, ControlVisibility.Visible),
        RdProperty<Boolean>(false, FrameworkMarshallers.Bool),
        shouldHaveBorder,
        RdOptionalProperty<BeControl>(AbstractPolymorphic(BeControl))
    )

    //pretty print
    override fun print(printer: PrettyPrinter) {
        printer.println("BeEditorTextField (")
        printer.indent {
            print("enabled = "); _enabled.print(printer); println()
            print("visible = "); _visible.print(printer); println()
            print("focused = "); _focused.print(printer); println()
            print("shouldHaveBorder = "); shouldHaveBorder.print(printer); println()
            print("editor = "); _editor.print(printer); println()
        }
        printer.print(")")
    }
    //deepClone
    override fun deepClone(): BeEditorTextField {
        return BeEditorTextField(
            _enabled.deepClonePolymorphic(),
            _visible.deepClonePolymorphic(),
            _focused.deepClonePolymorphic(),
            shouldHaveBorder,
            _editor.deepClonePolymorphic()
        )
    }
}
