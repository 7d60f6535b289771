package com.jetbrains.rider.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.framework.base.deepClonePolymorphic
import com.jetbrains.rd.framework.base.withId
import com.jetbrains.rd.framework.impl.RdOptionalProperty
import com.jetbrains.rd.framework.impl.RdSignal
import com.jetbrains.rd.framework.readList
import com.jetbrains.rd.framework.writeList
import com.jetbrains.rd.util.reactive.IOptProperty
import com.jetbrains.rd.util.reactive.ISignal
import com.jetbrains.rd.util.string.PrettyPrinter
import com.jetbrains.rd.util.string.print
import kotlin.reflect.KClass

/**
 * The code annotations settings page as the backend builds it: texts, choices and the actions it offers.
 */
class RdCodeAnnotationsPage private constructor(
    val generalText: com.jetbrains.rd.ide.model.RichTextModel,
    val packageText: String,
    val propagateText: String,
    val defaultNamespaceText: String,
    val defaultNamespaceOptions: List<String>,
    val nullabilitySuggestionText: com.jetbrains.rd.ide.model.RichTextModel,
    val customNamespaceText: com.jetbrains.rd.ide.model.RichTextModel,
    val availableNamespaces: List<RdCodeAnnotationsNamespace>,
    val sourceText: String,
    val copyText: String,
    private val _propagateAnnotations: RdOptionalProperty<Boolean>,
    private val _selectedDefaultNamespace: RdOptionalProperty<String>,
    private val _makeInternal: RdOptionalProperty<Boolean>,
    private val _gotoPackage: RdSignal<Unit>,
    private val _copyCode: RdSignal<Unit>
) : OptionsPageContentBase() {
    //companion
    
    companion object : IMarshaller<RdCodeAnnotationsPage> {
        override val _type: KClass<RdCodeAnnotationsPage> = RdCodeAnnotationsPage::class
        override val id: RdId get() = RdId(1365707045755952985L)
        
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): RdCodeAnnotationsPage  {
            val _id = RdId.read(buffer)
            val generalText = com.jetbrains.rd.ide.model.RichTextModel.read(ctx, buffer)
            val packageText = buffer.readString()
            val propagateText = buffer.readString()
            val defaultNamespaceText = buffer.readString()
            val defaultNamespaceOptions = buffer.readList { buffer.readString() }
            val nullabilitySuggestionText = com.jetbrains.rd.ide.model.RichTextModel.read(ctx, buffer)
            val customNamespaceText = com.jetbrains.rd.ide.model.RichTextModel.read(ctx, buffer)
            val availableNamespaces = buffer.readList { RdCodeAnnotationsNamespace.read(ctx, buffer) }
            val sourceText = buffer.readString()
            val copyText = buffer.readString()
            val _propagateAnnotations = RdOptionalProperty.read(ctx, buffer, com.jetbrains.rd.framework.FrameworkMarshallers.Bool)
            val _selectedDefaultNamespace = RdOptionalProperty.read(ctx, buffer, com.jetbrains.rd.framework.FrameworkMarshallers.String)
            val _makeInternal = RdOptionalProperty.read(ctx, buffer, com.jetbrains.rd.framework.FrameworkMarshallers.Bool)
            val _gotoPackage = RdSignal.read(ctx, buffer, com.jetbrains.rd.framework.FrameworkMarshallers.Void)
            val _copyCode = RdSignal.read(ctx, buffer, com.jetbrains.rd.framework.FrameworkMarshallers.Void)
            return RdCodeAnnotationsPage(generalText, packageText, propagateText, defaultNamespaceText, defaultNamespaceOptions, nullabilitySuggestionText, customNamespaceText, availableNamespaces, sourceText, copyText, _propagateAnnotations, _selectedDefaultNamespace, _makeInternal, _gotoPackage, _copyCode).withId(_id)
        }
        
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: RdCodeAnnotationsPage)  {
            value.rdid.write(buffer)
            com.jetbrains.rd.ide.model.RichTextModel.write(ctx, buffer, value.generalText)
            buffer.writeString(value.packageText)
            buffer.writeString(value.propagateText)
            buffer.writeString(value.defaultNamespaceText)
            buffer.writeList(value.defaultNamespaceOptions) { v -> buffer.writeString(v) }
            com.jetbrains.rd.ide.model.RichTextModel.write(ctx, buffer, value.nullabilitySuggestionText)
            com.jetbrains.rd.ide.model.RichTextModel.write(ctx, buffer, value.customNamespaceText)
            buffer.writeList(value.availableNamespaces) { v -> RdCodeAnnotationsNamespace.write(ctx, buffer, v) }
            buffer.writeString(value.sourceText)
            buffer.writeString(value.copyText)
            RdOptionalProperty.write(ctx, buffer, value._propagateAnnotations)
            RdOptionalProperty.write(ctx, buffer, value._selectedDefaultNamespace)
            RdOptionalProperty.write(ctx, buffer, value._makeInternal)
            RdSignal.write(ctx, buffer, value._gotoPackage)
            RdSignal.write(ctx, buffer, value._copyCode)
        }
    }
    //fields
    val propagateAnnotations: IOptProperty<Boolean> get() = _propagateAnnotations
    val selectedDefaultNamespace: IOptProperty<String> get() = _selectedDefaultNamespace
    val makeInternal: IOptProperty<Boolean> get() = _makeInternal
    val gotoPackage: ISignal<Unit> get() = _gotoPackage
    val copyCode: ISignal<Unit> get() = _copyCode
    //initializer
    init {
        bindableChildren.add("availableNamespaces" to availableNamespaces)
        bindableChildren.add("propagateAnnotations" to _propagateAnnotations)
        bindableChildren.add("selectedDefaultNamespace" to _selectedDefaultNamespace)
        bindableChildren.add("makeInternal" to _makeInternal)
        bindableChildren.add("gotoPackage" to _gotoPackage)
        bindableChildren.add("copyCode" to _copyCode)
    }
    
    //secondary constructor
    constructor(
        generalText: com.jetbrains.rd.ide.model.RichTextModel,
        packageText: String,
        propagateText: String,
        defaultNamespaceText: String,
        defaultNamespaceOptions: List<String>,
        nullabilitySuggestionText: com.jetbrains.rd.ide.model.RichTextModel,
        customNamespaceText: com.jetbrains.rd.ide.model.RichTextModel,
        availableNamespaces: List<RdCodeAnnotationsNamespace>,
        sourceText: String,
        copyText: String
    ) : this(
        generalText,
        packageText,
        propagateText,
        defaultNamespaceText,
        defaultNamespaceOptions,
        nullabilitySuggestionText,
        customNamespaceText,
        availableNamespaces,
        sourceText,
        copyText,
        RdOptionalProperty<Boolean>(com.jetbrains.rd.framework.FrameworkMarshallers.Bool),
        RdOptionalProperty<String>(com.jetbrains.rd.framework.FrameworkMarshallers.String),
        RdOptionalProperty<Boolean>(com.jetbrains.rd.framework.FrameworkMarshallers.Bool),
        RdSignal<Unit>(com.jetbrains.rd.framework.FrameworkMarshallers.Void),
        RdSignal<Unit>(com.jetbrains.rd.framework.FrameworkMarshallers.Void)
    )
    
    //pretty print
    override fun print(printer: PrettyPrinter)  {
        printer.println("RdCodeAnnotationsPage (")
        printer.indent {
            print("generalText = "); generalText.print(printer); println()
            print("packageText = "); packageText.print(printer); println()
            print("propagateText = "); propagateText.print(printer); println()
            print("defaultNamespaceText = "); defaultNamespaceText.print(printer); println()
            print("defaultNamespaceOptions = "); defaultNamespaceOptions.print(printer); println()
            print("nullabilitySuggestionText = "); nullabilitySuggestionText.print(printer); println()
            print("customNamespaceText = "); customNamespaceText.print(printer); println()
            print("availableNamespaces = "); availableNamespaces.print(printer); println()
            print("sourceText = "); sourceText.print(printer); println()
            print("copyText = "); copyText.print(printer); println()
            print("propagateAnnotations = "); _propagateAnnotations.print(printer); println()
            print("selectedDefaultNamespace = "); _selectedDefaultNamespace.print(printer); println()
            print("makeInternal = "); _makeInternal.print(printer); println()
            print("gotoPackage = "); _gotoPackage.print(printer); println()
            print("copyCode = "); _copyCode.print(printer); println()
        }
        printer.print(")")
    }
    //deepClone
    override fun deepClone(): RdCodeAnnotationsPage   {
        return RdCodeAnnotationsPage(
            generalText,
            packageText,
            propagateText,
            defaultNamespaceText,
            defaultNamespaceOptions,
            nullabilitySuggestionText,
            customNamespaceText,
            availableNamespaces.deepClonePolymorphic(),
            sourceText,
            copyText,
            _propagateAnnotations.deepClonePolymorphic(),
            _selectedDefaultNamespace.deepClonePolymorphic(),
            _makeInternal.deepClonePolymorphic(),
            _gotoPackage.deepClonePolymorphic(),
            _copyCode.deepClonePolymorphic()
        )
    }
}
