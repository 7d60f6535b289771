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
import com.jetbrains.rd.framework.nullable
import com.jetbrains.rd.framework.readNullable
import com.jetbrains.rd.framework.writeNullable
import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.string.PrettyPrinter
import com.jetbrains.rd.util.string.print
import kotlin.reflect.KClass

/**
 * A new editor over highlighted text.
 */
class BeEditor private constructor(
    _enabled: RdProperty<Boolean>,
    _visible: RdOptionalProperty<ControlVisibility>,
    _focused: RdProperty<Boolean>,
    val projectId: String?,
    val text: BeEditorText,
    private val _isReadonly: RdProperty<Boolean>,
    private val _settings: RdProperty<BeEditorSettings?>
) : BeControl(_enabled, _visible, _focused) {
    //companion

    companion object : IMarshaller<BeEditor> {
        override val _type: KClass<BeEditor> = BeEditor::class
        override val id: RdId get() = RdId(7459695577551767544L)

        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): BeEditor {
            val _id = RdId.read(buffer)
            val _enabled = RdProperty.read(ctx, buffer, FrameworkMarshallers.Bool)
            val _visible = RdOptionalProperty.read(ctx, buffer, ControlVisibility)
            val _focused = RdProperty.read(ctx, buffer, FrameworkMarshallers.Bool)
            val projectId = buffer.readNullable { buffer.readString() }
            val text = BeEditorText.read(ctx, buffer)
            val _isReadonly = RdProperty.read(ctx, buffer, FrameworkMarshallers.Bool)
            val _settings = RdProperty.read(ctx, buffer, __BeEditorSettingsNullableSerializer)
            return BeEditor(_enabled, _visible, _focused, projectId, text, _isReadonly, _settings).withId(_id)
        }

        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: BeEditor) {
            value.rdid.write(buffer)
            RdProperty.write(ctx, buffer, value._enabled)
            RdOptionalProperty.write(ctx, buffer, value._visible)
            RdProperty.write(ctx, buffer, value._focused)
            buffer.writeNullable(value.projectId) { buffer.writeString(it) }
            BeEditorText.write(ctx, buffer, value.text)
            RdProperty.write(ctx, buffer, value._isReadonly)
            RdProperty.write(ctx, buffer, value._settings)
        }

        private val __BeEditorSettingsNullableSerializer = AbstractPolymorphic(BeEditorSettings).nullable()
    }
    //fields
    val isReadonly: IProperty<Boolean> get() = _isReadonly
    val settings: IProperty<BeEditorSettings?> get() = _settings
    //initializer
    init {
        _isReadonly.optimizeNested = true
        _settings.optimizeNested = true
    }

    init {
        bindableChildren.add("text" to text)
        bindableChildren.add("isReadonly" to _isReadonly)
        bindableChildren.add("settings" to _settings)
    }
    //secondary constructor
    constructor(projectId: String?, text: BeEditorText) : this(
        RdProperty<Boolean>(true, FrameworkMarshallers.Bool),
        RdOptionalProperty<ControlVisibility>(ControlVisibility, ControlVisibility.Visible),
        RdProperty<Boolean>(false, FrameworkMarshallers.Bool),
        projectId,
        text,
        RdProperty<Boolean>(false, FrameworkMarshallers.Bool),
        RdProperty<BeEditorSettings?>(null, __BeEditorSettingsNullableSerializer)
    )

    //pretty print
    override fun print(printer: PrettyPrinter) {
        printer.println("BeEditor (")
        printer.indent {
            print("enabled = "); _enabled.print(printer); println()
            print("visible = "); _visible.print(printer); println()
            print("focused = "); _focused.print(printer); println()
            print("projectId = "); projectId.print(printer); println()
            print("text = "); text.print(printer); println()
            print("isReadonly = "); _isReadonly.print(printer); println()
            print("settings = "); _settings.print(printer); println()
        }
        printer.print(")")
    }
    //deepClone
    override fun deepClone(): BeEditor {
        return BeEditor(
            _enabled.deepClonePolymorphic(),
            _visible.deepClonePolymorphic(),
            _focused.deepClonePolymorphic(),
            projectId,
            text.deepClonePolymorphic(),
            _isReadonly.deepClonePolymorphic(),
            _settings.deepClonePolymorphic()
        )
    }
}
