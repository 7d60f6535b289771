package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.FrameworkMarshallers
import com.jetbrains.rd.framework.ISerializers
import com.jetbrains.rd.framework.base.ISerializersOwner
import com.jetbrains.rd.framework.base.RdExtBase
import com.jetbrains.rd.framework.base.deepClonePolymorphic
import com.jetbrains.rd.framework.impl.RdOptionalProperty
import com.jetbrains.rd.util.reactive.IOptProperty
import com.jetbrains.rd.util.string.PrettyPrinter

/**
 * The open solution; the models of its features attach to it as extensions.
 */
class Solution private constructor(
    private val _isLoaded: RdOptionalProperty<Boolean>
) : RdExtBase() {
    //companion
    
    companion object : ISerializersOwner {
        
        override fun registerSerializersCore(serializers: ISerializers)  {
        }
        
        
        const val serializationHash = 5709368390183423458L
        
    }
    override val serializersOwner: ISerializersOwner get() = Solution
    override val serializationHash: Long get() = Solution.serializationHash
    
    //fields
    /**
     * True once the backend has loaded the solution; no value until it says so.
     */
    val isLoaded: IOptProperty<Boolean> get() = _isLoaded
    //initializer
    init {
        _isLoaded.optimizeNested = true
    }
    
    init {
        bindableChildren.add("isLoaded" to _isLoaded)
    }
    
    //secondary constructor
    constructor() : this(
        RdOptionalProperty<Boolean>(FrameworkMarshallers.Bool)
    )
    
    //pretty print
    override fun print(printer: PrettyPrinter)  {
        printer.println("Solution (")
        printer.indent {
            print("isLoaded = "); _isLoaded.print(printer); println()
        }
        printer.print(")")
    }
    //deepClone
    override fun deepClone(): Solution   {
        return Solution(
            _isLoaded.deepClonePolymorphic()
        )
    }
    //contexts
    override val extThreading: ExtThreadingKind get() = ExtThreadingKind.Default
}
