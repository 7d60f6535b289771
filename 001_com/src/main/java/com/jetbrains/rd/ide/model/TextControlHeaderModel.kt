package com.jetbrains.rd.ide.model

import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.rd.framework.AbstractPolymorphic
import com.jetbrains.rd.framework.ISerializers
import com.jetbrains.rd.framework.base.ISerializersOwner
import com.jetbrains.rd.framework.base.RdExtBase
import com.jetbrains.rd.framework.base.deepClonePolymorphic
import com.jetbrains.rd.framework.impl.RdProperty
import com.jetbrains.rd.framework.nullable
import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.string.PrettyPrinter

/**
 * Extension of a text control: the control the backend shows above the editor's text, kept when a
 * temporary header closes.
 */
class TextControlHeaderModel private constructor(
    private val _permanentHeaderComponent: RdProperty<BeControl?>
) : RdExtBase() {
    //companion
    
    companion object : ISerializersOwner {
        
        override fun registerSerializersCore(serializers: ISerializers)  {
        }
        
        private val __BeControlNullableSerializer = AbstractPolymorphic(BeControl).nullable()
        
        const val serializationHash = 1470258339458342757L
        
    }
    override val serializersOwner: ISerializersOwner get() = TextControlHeaderModel
    override val serializationHash: Long get() = TextControlHeaderModel.serializationHash
    
    //fields
    val permanentHeaderComponent: IProperty<BeControl?> get() = _permanentHeaderComponent
    //initializer
    init {
        _permanentHeaderComponent.optimizeNested = true
    }
    
    init {
        bindableChildren.add("permanentHeaderComponent" to _permanentHeaderComponent)
    }
    
    //secondary constructor
    constructor() : this(
        RdProperty<BeControl?>(null, __BeControlNullableSerializer)
    )
    
    //pretty print
    override fun print(printer: PrettyPrinter)  {
        printer.println("TextControlHeaderModel (")
        printer.indent {
            print("permanentHeaderComponent = "); _permanentHeaderComponent.print(printer); println()
        }
        printer.print(")")
    }
    //deepClone
    override fun deepClone(): TextControlHeaderModel   {
        return TextControlHeaderModel(
            _permanentHeaderComponent.deepClonePolymorphic()
        )
    }
    //contexts
    override val extThreading: ExtThreadingKind get() = ExtThreadingKind.Default
}
