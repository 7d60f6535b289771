/*
 * Wraps a reactive map of string properties as a bindable rd node. The no-argument constructor
 * starts with an empty map. read restores the node's RdId first and then the map, and write emits
 * them in that same order. Both init blocks run for every construction path, which covers read and
 * deepClone as well. They flag the map for nested optimization and register it as the bindable
 * child "properties", so the map is bound together with the model.
 */
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.FrameworkMarshallers
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.framework.base.RdBindableBase
import com.jetbrains.rd.framework.base.deepClonePolymorphic
import com.jetbrains.rd.framework.base.withId
import com.jetbrains.rd.framework.impl.RdMap
import com.jetbrains.rd.util.reactive.IMutableViewableMap
import com.jetbrains.rd.util.string.PrettyPrinter
import kotlin.reflect.KClass

class EditorSettingsModel private constructor(
    private val _properties: RdMap<String, String>
) : RdBindableBase() {
    //companion
    
    companion object : IMarshaller<EditorSettingsModel> {
        override val _type: KClass<EditorSettingsModel> = EditorSettingsModel::class
        override val id: RdId get() = RdId(8277407574214812998L)
        
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): EditorSettingsModel {
            // The id is read before the map because write emits rdid first.
            val id = RdId.read(buffer)
            val _properties = RdMap.read(ctx, buffer, FrameworkMarshallers.String, FrameworkMarshallers.String)
            // withId applies the id that was read, so the rebuilt model has the same RdId as the
            // one that was written.
            return EditorSettingsModel(_properties).withId(id)
        }
        
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: EditorSettingsModel)  {
            value.rdid.write(buffer)
            RdMap.write(ctx, buffer, value._properties)
        }
        
        
    }
    //fields
    val properties: IMutableViewableMap<String, String> get() = _properties
    //initializer
    init {
        // This is set in an initializer rather than a constructor, so maps arriving through read
        // or deepClone get the flag too.
        _properties.optimizeNested = true
    }
    
    init {
        // The name "properties" labels this child among the model's bindable children.
        bindableChildren.add("properties" to _properties)
    }
    //secondary constructor
    constructor(): this(
        RdMap<String, String>(FrameworkMarshallers.String, FrameworkMarshallers.String)
    )
    //pretty print
    override fun print(printer: PrettyPrinter) {
        printer.println("EditorSettingsModel (")
        printer.indent {
            print("properties = "); _properties.print(printer); println()
        }
        printer.print(")")
    }
    //deepClone
    override fun deepClone(): EditorSettingsModel   {
        // Only the map contents are cloned. The new model is created without calling withId.
        return EditorSettingsModel(
            _properties.deepClonePolymorphic()
        )
    }
}
