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
import com.jetbrains.rd.framework.nullable
import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.ISignal
import com.jetbrains.rd.util.string.PrettyPrinter
import com.jetbrains.rd.util.string.print
import kotlin.reflect.KClass

/**
 * A text field that can expand; typed text goes to the model.
 */
class BeExpandableTextBox private constructor(
    _enabled: RdProperty<Boolean>,
    _visible: RdOptionalProperty<ControlVisibility>,
    _focused: RdProperty<Boolean>,
    private val _text: RdProperty<String>,
    private val _placeholder: RdProperty<String>,
    private val _validationResult: RdProperty<BeValidationResult?>,
    private val _revalidate: RdSignal<ValidationTrigger>
) : BeControl(_enabled, _visible, _focused) {
    //companion

    companion object : IMarshaller<BeExpandableTextBox> {
        override val _type: KClass<BeExpandableTextBox> = BeExpandableTextBox::class
        override val id: RdId get() = RdId(-6110922984672571310L)

        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): BeExpandableTextBox {
            val _id = RdId.read(buffer)
            val _enabled = RdProperty.read(ctx, buffer, FrameworkMarshallers.Bool)
            val _visible = RdOptionalProperty.read(ctx, buffer, ControlVisibility)
            val _focused = RdProperty.read(ctx, buffer, FrameworkMarshallers.Bool)
            val _text = RdProperty.read(ctx, buffer, FrameworkMarshallers.String)
            val _placeholder = RdProperty.read(ctx, buffer, FrameworkMarshallers.String)
            val _validationResult = RdProperty.read(ctx, buffer, __BeValidationResultNullableSerializer)
            val _revalidate = RdSignal.read(ctx, buffer, ValidationTrigger)
            return BeExpandableTextBox(_enabled, _visible, _focused, _text, _placeholder, _validationResult, _revalidate).withId(_id)
        }

        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: BeExpandableTextBox) {
            value.rdid.write(buffer)
            RdProperty.write(ctx, buffer, value._enabled)
            RdOptionalProperty.write(ctx, buffer, value._visible)
            RdProperty.write(ctx, buffer, value._focused)
            RdProperty.write(ctx, buffer, value._text)
            RdProperty.write(ctx, buffer, value._placeholder)
            RdProperty.write(ctx, buffer, value._validationResult)
            RdSignal.write(ctx, buffer, value._revalidate)
        }

        private val __BeValidationResultNullableSerializer = BeValidationResult.nullable()
    }
    //fields
    val text: IProperty<String> get() = _text
    val placeholder: IProperty<String> get() = _placeholder
    val validationResult: IProperty<BeValidationResult?> get() = _validationResult
    val revalidate: ISignal<ValidationTrigger> get() = _revalidate
    //initializer
    init {
        _text.optimizeNested = true
        _placeholder.optimizeNested = true
        _validationResult.optimizeNested = true
    }

    init {
        bindableChildren.add("text" to _text)
        bindableChildren.add("placeholder" to _placeholder)
        bindableChildren.add("validationResult" to _validationResult)
        bindableChildren.add("revalidate" to _revalidate)
    }
    //secondary constructor
    constructor() : this(
        RdProperty<Boolean>(true, FrameworkMarshallers.Bool),
        RdOptionalProperty<ControlVisibility>(ControlVisibility, ControlVisibility.Visible),
        RdProperty<Boolean>(false, FrameworkMarshallers.Bool),
        RdProperty<String>("", FrameworkMarshallers.String),
        RdProperty<String>("", FrameworkMarshallers.String),
        RdProperty<BeValidationResult?>(null, __BeValidationResultNullableSerializer),
        RdSignal<ValidationTrigger>(ValidationTrigger)
    )

    //pretty print
    override fun print(printer: PrettyPrinter) {
        printer.println("BeExpandableTextBox (")
        printer.indent {
            print("enabled = "); _enabled.print(printer); println()
            print("visible = "); _visible.print(printer); println()
            print("focused = "); _focused.print(printer); println()
            print("text = "); _text.print(printer); println()
            print("placeholder = "); _placeholder.print(printer); println()
            print("validationResult = "); _validationResult.print(printer); println()
            print("revalidate = "); _revalidate.print(printer); println()
        }
        printer.print(")")
    }
    //deepClone
    override fun deepClone(): BeExpandableTextBox {
        return BeExpandableTextBox(
            _enabled.deepClonePolymorphic(),
            _visible.deepClonePolymorphic(),
            _focused.deepClonePolymorphic(),
            _text.deepClonePolymorphic(),
            _placeholder.deepClonePolymorphic(),
            _validationResult.deepClonePolymorphic(),
            _revalidate.deepClonePolymorphic()
        )
    }
}
