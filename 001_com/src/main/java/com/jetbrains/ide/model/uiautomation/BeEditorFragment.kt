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
import com.jetbrains.rd.framework.readBool
import com.jetbrains.rd.framework.writeBool
import com.jetbrains.rd.util.string.PrettyPrinter
import com.jetbrains.rd.util.string.print
import kotlin.reflect.KClass

/**
 * Some lines of an editor, read only.
 */
class BeEditorFragment private constructor(
    _enabled: RdProperty<Boolean>,
    _visible: RdOptionalProperty<ControlVisibility>,
    _focused: RdProperty<Boolean>,
    val editor: BeControl,
    val startLine: Int,
    val endLine: Int,
    val showFolding: Boolean,
    val showGutter: Boolean
) : BeControl(_enabled, _visible, _focused) {
    //companion

    companion object : IMarshaller<BeEditorFragment> {
        override val _type: KClass<BeEditorFragment> = BeEditorFragment::class
        override val id: RdId get() = RdId(-8839866856801508831L)

        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): BeEditorFragment {
            val _id = RdId.read(buffer)
            val _enabled = RdProperty.read(ctx, buffer, FrameworkMarshallers.Bool)
            val _visible = RdOptionalProperty.read(ctx, buffer, ControlVisibility)
            val _focused = RdProperty.read(ctx, buffer, FrameworkMarshallers.Bool)
            val editor = ctx.serializers.readPolymorphic<BeControl>(ctx, buffer, BeControl)
            val startLine = buffer.readInt()
            val endLine = buffer.readInt()
            val showFolding = buffer.readBool()
            val showGutter = buffer.readBool()
            return BeEditorFragment(_enabled, _visible, _focused, editor, startLine, endLine, showFolding, showGutter).withId(_id)
        }

        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: BeEditorFragment) {
            value.rdid.write(buffer)
            RdProperty.write(ctx, buffer, value._enabled)
            RdOptionalProperty.write(ctx, buffer, value._visible)
            RdProperty.write(ctx, buffer, value._focused)
            ctx.serializers.writePolymorphic(ctx, buffer, value.editor)
            buffer.writeInt(value.startLine)
            buffer.writeInt(value.endLine)
            buffer.writeBool(value.showFolding)
            buffer.writeBool(value.showGutter)
        }
    }
    //fields
    //initializer
    init {
        bindableChildren.add("editor" to editor)
    }
    //secondary constructor
    constructor(editor: BeControl, startLine: Int, endLine: Int, showFolding: Boolean, showGutter: Boolean) : this(
        RdProperty<Boolean>(true, FrameworkMarshallers.Bool),
        RdOptionalProperty<ControlVisibility>(ControlVisibility, ControlVisibility.Visible),
        RdProperty<Boolean>(false, FrameworkMarshallers.Bool),
        editor,
        startLine,
        endLine,
        showFolding,
        showGutter
    )

    //pretty print
    override fun print(printer: PrettyPrinter) {
        printer.println("BeEditorFragment (")
        printer.indent {
            print("enabled = "); _enabled.print(printer); println()
            print("visible = "); _visible.print(printer); println()
            print("focused = "); _focused.print(printer); println()
            print("editor = "); editor.print(printer); println()
            print("startLine = "); startLine.print(printer); println()
            print("endLine = "); endLine.print(printer); println()
            print("showFolding = "); showFolding.print(printer); println()
            print("showGutter = "); showGutter.print(printer); println()
        }
        printer.print(")")
    }
    //deepClone
    override fun deepClone(): BeEditorFragment {
        return BeEditorFragment(
            _enabled.deepClonePolymorphic(),
            _visible.deepClonePolymorphic(),
            _focused.deepClonePolymorphic(),
            editor.deepClonePolymorphic(),
            startLine,
            endLine,
            showFolding,
            showGutter
        )
    }
}
