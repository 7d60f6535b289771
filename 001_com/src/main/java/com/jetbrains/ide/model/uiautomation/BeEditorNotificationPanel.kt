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
import com.jetbrains.rd.util.string.PrettyPrinter
import com.jetbrains.rd.util.string.print
import kotlin.reflect.KClass

/**
 * A notification panel above an editor.
 */
class BeEditorNotificationPanel private constructor(
    _enabled: RdProperty<Boolean>,
    _visible: RdOptionalProperty<ControlVisibility>,
    _focused: RdProperty<Boolean>,
    val content: BeControl
) : BeControl(_enabled, _visible, _focused) {
    //companion

    companion object : IMarshaller<BeEditorNotificationPanel> {
        override val _type: KClass<BeEditorNotificationPanel> = BeEditorNotificationPanel::class
        override val id: RdId get() = RdId(-1559442603987178867L)

        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): BeEditorNotificationPanel {
            val _id = RdId.read(buffer)
            val _enabled = RdProperty.read(ctx, buffer, FrameworkMarshallers.Bool)
            val _visible = RdOptionalProperty.read(ctx, buffer, ControlVisibility)
            val _focused = RdProperty.read(ctx, buffer, FrameworkMarshallers.Bool)
            val content = ctx.serializers.readPolymorphic<BeControl>(ctx, buffer, BeControl)
            return BeEditorNotificationPanel(_enabled, _visible, _focused, content).withId(_id)
        }

        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: BeEditorNotificationPanel) {
            value.rdid.write(buffer)
            RdProperty.write(ctx, buffer, value._enabled)
            RdOptionalProperty.write(ctx, buffer, value._visible)
            RdProperty.write(ctx, buffer, value._focused)
            ctx.serializers.writePolymorphic(ctx, buffer, value.content)
        }
    }
    //fields
    //initializer
    init {
        bindableChildren.add("content" to content)
    }
    //secondary constructor
    constructor(content: BeControl) : this(
        RdProperty<Boolean>(true, FrameworkMarshallers.Bool),
        RdOptionalProperty<ControlVisibility>(ControlVisibility, ControlVisibility.Visible),
        RdProperty<Boolean>(false, FrameworkMarshallers.Bool),
        content
    )

    //pretty print
    override fun print(printer: PrettyPrinter) {
        printer.println("BeEditorNotificationPanel (")
        printer.indent {
            print("enabled = "); _enabled.print(printer); println()
            print("visible = "); _visible.print(printer); println()
            print("focused = "); _focused.print(printer); println()
            print("content = "); content.print(printer); println()
        }
        printer.print(")")
    }
    //deepClone
    override fun deepClone(): BeEditorNotificationPanel {
        return BeEditorNotificationPanel(
            _enabled.deepClonePolymorphic(),
            _visible.deepClonePolymorphic(),
            _focused.deepClonePolymorphic(),
            content.deepClonePolymorphic()
        )
    }
}
