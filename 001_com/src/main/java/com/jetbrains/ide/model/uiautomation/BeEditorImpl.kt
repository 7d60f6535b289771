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
import com.jetbrains.rd.framework.impl.RdSignal
import com.jetbrains.rd.framework.nullable
import com.jetbrains.rd.ide.model.TextControlId
import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.ISignal
import com.jetbrains.rd.util.string.PrettyPrinter
import com.jetbrains.rd.util.string.print
import kotlin.reflect.KClass

/**
 * An editor of the frontend, found by its id.
 */
class BeEditorImpl private constructor(
    _enabled: RdProperty<Boolean>,
    _visible: RdOptionalProperty<ControlVisibility>,
    _focused: RdProperty<Boolean>,
    val editorId: TextControlId,
    private val _settings: RdProperty<BeEditorSettings?>,
    private val _contextMenuGroupId: RdProperty<String?>,
    private val _scrollPaneCustomization: RdProperty<BeEditorScrollPaneCustomization?>,
    private val _transferAllKeyEvents: RdProperty<Boolean>,
    private val _keyEvent: RdSignal<BeKeyEvent>
) : BeControl(_enabled, _visible, _focused) {
    //companion

    companion object : IMarshaller<BeEditorImpl> {
        override val _type: KClass<BeEditorImpl> = BeEditorImpl::class
        override val id: RdId get() = RdId(-8074932646965931419L)

        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): BeEditorImpl {
            val _id = RdId.read(buffer)
            val _enabled = RdProperty.read(ctx, buffer, FrameworkMarshallers.Bool)
            val _visible = RdOptionalProperty.read(ctx, buffer, ControlVisibility)
            val _focused = RdProperty.read(ctx, buffer, FrameworkMarshallers.Bool)
            val editorId = ctx.serializers.readPolymorphic<TextControlId>(ctx, buffer, TextControlId)
            val _settings = RdProperty.read(ctx, buffer, __BeEditorSettingsNullableSerializer)
            val _contextMenuGroupId = RdProperty.read(ctx, buffer, __StringNullableSerializer)
            val _scrollPaneCustomization = RdProperty.read(ctx, buffer, __BeEditorScrollPaneCustomizationNullableSerializer)
            val _transferAllKeyEvents = RdProperty.read(ctx, buffer, FrameworkMarshallers.Bool)
            val _keyEvent = RdSignal.read(ctx, buffer, BeKeyEvent)
            return BeEditorImpl(_enabled, _visible, _focused, editorId, _settings, _contextMenuGroupId, _scrollPaneCustomization, _transferAllKeyEvents, _keyEvent).withId(_id)
        }

        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: BeEditorImpl) {
            value.rdid.write(buffer)
            RdProperty.write(ctx, buffer, value._enabled)
            RdOptionalProperty.write(ctx, buffer, value._visible)
            RdProperty.write(ctx, buffer, value._focused)
            ctx.serializers.writePolymorphic(ctx, buffer, value.editorId)
            RdProperty.write(ctx, buffer, value._settings)
            RdProperty.write(ctx, buffer, value._contextMenuGroupId)
            RdProperty.write(ctx, buffer, value._scrollPaneCustomization)
            RdProperty.write(ctx, buffer, value._transferAllKeyEvents)
            RdSignal.write(ctx, buffer, value._keyEvent)
        }

        private val __BeEditorSettingsNullableSerializer = AbstractPolymorphic(BeEditorSettings).nullable()
        private val __StringNullableSerializer = FrameworkMarshallers.String.nullable()
        private val __BeEditorScrollPaneCustomizationNullableSerializer = BeEditorScrollPaneCustomization.nullable()
    }
    //fields
    val settings: IProperty<BeEditorSettings?> get() = _settings
    val contextMenuGroupId: IProperty<String?> get() = _contextMenuGroupId
    val scrollPaneCustomization: IProperty<BeEditorScrollPaneCustomization?> get() = _scrollPaneCustomization
    val transferAllKeyEvents: IProperty<Boolean> get() = _transferAllKeyEvents
    val keyEvent: ISignal<BeKeyEvent> get() = _keyEvent
    //initializer
    init {
        _settings.optimizeNested = true
        _contextMenuGroupId.optimizeNested = true
        _transferAllKeyEvents.optimizeNested = true
    }

    init {
        bindableChildren.add("settings" to _settings)
        bindableChildren.add("contextMenuGroupId" to _contextMenuGroupId)
        bindableChildren.add("scrollPaneCustomization" to _scrollPaneCustomization)
        bindableChildren.add("transferAllKeyEvents" to _transferAllKeyEvents)
        bindableChildren.add("keyEvent" to _keyEvent)
    }
    //secondary constructor
    constructor(editorId: TextControlId) : this(
        RdProperty<Boolean>(true, FrameworkMarshallers.Bool),
        RdOptionalProperty<ControlVisibility>(ControlVisibility, ControlVisibility.Visible),
        RdProperty<Boolean>(false, FrameworkMarshallers.Bool),
        editorId,
        RdProperty<BeEditorSettings?>(null, __BeEditorSettingsNullableSerializer),
        RdProperty<String?>(null, __StringNullableSerializer),
        RdProperty<BeEditorScrollPaneCustomization?>(null, __BeEditorScrollPaneCustomizationNullableSerializer),
        RdProperty<Boolean>(false, FrameworkMarshallers.Bool),
        RdSignal<BeKeyEvent>(BeKeyEvent)
    )

    //pretty print
    override fun print(printer: PrettyPrinter) {
        printer.println("BeEditorImpl (")
        printer.indent {
            print("enabled = "); _enabled.print(printer); println()
            print("visible = "); _visible.print(printer); println()
            print("focused = "); _focused.print(printer); println()
            print("editorId = "); editorId.print(printer); println()
            print("settings = "); _settings.print(printer); println()
            print("contextMenuGroupId = "); _contextMenuGroupId.print(printer); println()
            print("scrollPaneCustomization = "); _scrollPaneCustomization.print(printer); println()
            print("transferAllKeyEvents = "); _transferAllKeyEvents.print(printer); println()
            print("keyEvent = "); _keyEvent.print(printer); println()
        }
        printer.print(")")
    }
    //deepClone
    override fun deepClone(): BeEditorImpl {
        return BeEditorImpl(
            _enabled.deepClonePolymorphic(),
            _visible.deepClonePolymorphic(),
            _focused.deepClonePolymorphic(),
            editorId,
            _settings.deepClonePolymorphic(),
            _contextMenuGroupId.deepClonePolymorphic(),
            _scrollPaneCustomization.deepClonePolymorphic(),
            _transferAllKeyEvents.deepClonePolymorphic(),
            _keyEvent.deepClonePolymorphic()
        )
    }
}
