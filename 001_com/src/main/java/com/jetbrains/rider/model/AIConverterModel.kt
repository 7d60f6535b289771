/*
 * Protocol extension for paste-time code conversion. It holds an optional Boolean flag that says
 * whether conversion on paste is enabled, a call to handle a paste, and a call to apply converted
 * code that returns a polymorphic result. The initializers mark all three members async and
 * register each one under a fixed name as a bindable child, so that they bind together with the
 * model. The printing and cloning members cover the same three members in the same order.
 */
package com.jetbrains.rider.model

import com.jetbrains.rd.framework.AbstractPolymorphic
import com.jetbrains.rd.framework.FrameworkMarshallers
import com.jetbrains.rd.framework.ISerializers
import com.jetbrains.rd.framework.base.ISerializersOwner
import com.jetbrains.rd.framework.base.RdExtBase
import com.jetbrains.rd.framework.base.deepClonePolymorphic
import com.jetbrains.rd.framework.impl.RdCall
import com.jetbrains.rd.framework.impl.RdOptionalProperty
import com.jetbrains.rd.util.reactive.IOptProperty
import com.jetbrains.rd.util.string.PrettyPrinter

class AIConverterModel private constructor(
    private val _isPasteAIConverterEnabled: RdOptionalProperty<Boolean>,
    private val _handlePaste: RdCall<HandlePasteArgs, Unit>,
    private val _applyConvertedCode: RdCall<ConvertedCodeParameters, ConvertedCodeResult>
) : RdExtBase() {
    //companion
    
    companion object : ISerializersOwner {
        
        /**
         * Registers no serializers of its own; the argument and result types are passed to the
         * calls directly in the secondary constructor.
         */
        override fun registerSerializersCore(serializers: ISerializers)  {
        }
        
        
        /**
         * Returned through the serializationHash override below, which identifies this model's
         * protocol shape.
         */
        const val serializationHash = -7915932453315181522L
        
    }
    override val serializersOwner: ISerializersOwner get() = AIConverterModel
    override val serializationHash get() = AIConverterModel.serializationHash
    
    //fields
    val isPasteAIConverterEnabled: IOptProperty<Boolean> get() = _isPasteAIConverterEnabled
    val handlePaste: RdCall<HandlePasteArgs, Unit> get() = _handlePaste
    val applyConvertedCode: RdCall<ConvertedCodeParameters, ConvertedCodeResult> get() = _applyConvertedCode
    //initializer
    init {
        // This flag is set only on the property; both calls are only marked async.
        _isPasteAIConverterEnabled.optimizeNested = true
        _isPasteAIConverterEnabled.async = true
        _handlePaste.async = true
        _applyConvertedCode.async = true
    }
    
    init {
        // These names are the keys the children bind under, so renaming one changes how that
        // member is identified when bound.
        bindableChildren.add("isPasteAIConverterEnabled" to _isPasteAIConverterEnabled)
        bindableChildren.add("handlePaste" to _handlePaste)
        bindableChildren.add("applyConvertedCode" to _applyConvertedCode)
    }
    
    //secondary constructor
    internal constructor(
    ) : this(
        RdOptionalProperty(FrameworkMarshallers.Bool),
        RdCall(HandlePasteArgs, FrameworkMarshallers.Void),
        RdCall(ConvertedCodeParameters, AbstractPolymorphic(ConvertedCodeResult))
    )
    
    //pretty print
    override fun print(printer: PrettyPrinter)  {
        printer.println("AIConverterModel (")
        printer.indent {
            print("isPasteAIConverterEnabled = "); _isPasteAIConverterEnabled.print(printer); println()
            print("handlePaste = "); _handlePaste.print(printer); println()
            print("applyConvertedCode = "); _applyConvertedCode.print(printer); println()
        }
        printer.print(")")
    }
    //deepClone
    override fun deepClone(): AIConverterModel   {
        // Builds a separate model from polymorphic deep clones of the three members, not from the
        // shared instances.
        return AIConverterModel(
            _isPasteAIConverterEnabled.deepClonePolymorphic(),
            _handlePaste.deepClonePolymorphic(),
            _applyConvertedCode.deepClonePolymorphic()
        )
    }
    //contexts
    override val extThreading: ExtThreadingKind get() = ExtThreadingKind.Default
}
