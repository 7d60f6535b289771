package com.jetbrains.rider.model

import com.jetbrains.rd.framework.ISerializers
import com.jetbrains.rd.framework.base.ISerializersOwner
import com.jetbrains.rd.framework.base.RdExtBase
import com.jetbrains.rd.framework.base.deepClonePolymorphic
import com.jetbrains.rd.framework.impl.RdCall
import com.jetbrains.rd.util.string.PrettyPrinter

/**
 * Changes of the project model that the backend carries out.
 */
class ProjectModelTasks private constructor(
    private val _addItems: RdCall<RdAddItemsCommand, RdAddItemsResult>
) : RdExtBase() {
    //companion
    
    companion object : ISerializersOwner {
        
        override fun registerSerializersCore(serializers: ISerializers)  {
        }
        
        const val serializationHash = 2934521766201448713L
    }
    override val serializersOwner: ISerializersOwner get() = ProjectModelTasks
    override val serializationHash: Long get() = ProjectModelTasks.serializationHash
    
    //fields
    val addItems: RdCall<RdAddItemsCommand, RdAddItemsResult> get() = _addItems
    //initializer
    init {
        bindableChildren.add("addItems" to _addItems)
    }
    
    //secondary constructor
    internal constructor(
    ) : this(
        RdCall(RdAddItemsCommand, RdAddItemsResult)
    )
    
    //pretty print
    override fun print(printer: PrettyPrinter) {
        printer.println("ProjectModelTasks (")
        printer.indent {
            print("addItems = "); _addItems.print(printer); println()
        }
        printer.print(")")
    }
    //deepClone
    override fun deepClone(): ProjectModelTasks   {
        return ProjectModelTasks(
            _addItems.deepClonePolymorphic()
        )
    }
    //threading
    override val extThreading: ExtThreadingKind get() = ExtThreadingKind.Default
}
