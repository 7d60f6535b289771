/*
 * Holds one synchronized map from string keys to RdDocumentId values as a protocol extension. The
 * map is registered as a bindable child, so it binds along with this extension. The companion
 * registers no serializers of its own and only supplies the serialization hash. The public
 * constructor builds the map with string keys and polymorphic values, and deepClone goes through
 * the private constructor with a cloned map.
 */
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.AbstractPolymorphic
import com.jetbrains.rd.framework.FrameworkMarshallers
import com.jetbrains.rd.framework.ISerializers
import com.jetbrains.rd.framework.base.ISerializersOwner
import com.jetbrains.rd.framework.base.RdExtBase
import com.jetbrains.rd.framework.base.deepClonePolymorphic
import com.jetbrains.rd.framework.impl.RdMap
import com.jetbrains.rd.util.reactive.IMutableViewableMap
import com.jetbrains.rd.util.string.PrettyPrinter

class CwmActiveClientsModel private constructor(
    private val _activeClients: RdMap<String, RdDocumentId>
) : RdExtBase() {

    //companion
    
    companion object : ISerializersOwner {
        
        override fun registerSerializersCore(serializers: ISerializers) {
        }
        
        
        const val serializationHash = 4049437333021818886L
        
    }
    override val serializersOwner: ISerializersOwner get() = CwmActiveClientsModel
    override val serializationHash: Long get() = CwmActiveClientsModel.serializationHash
    
    //fields
    val activeClients: IMutableViewableMap<String, RdDocumentId> get() = _activeClients
    //initializer
    init {
        _activeClients.optimizeNested = true
    }
    
    init {
        // The string is the child's name, and it must match the field it describes.
        bindableChildren.add("activeClients" to _activeClients)
    }
    
    //constructor
    constructor() : this(
        RdMap<String, RdDocumentId>(FrameworkMarshallers.String, AbstractPolymorphic(RdDocumentId))
    )
    //pretty print
    override fun print(printer: PrettyPrinter) {
        printer.println("CwmActiveClientsModel (")
        printer.indent {
            print("activeClients = "); _activeClients.print(printer); println()
        }
        printer.print(")")
    }
    //deepClone
    override fun deepClone(): CwmActiveClientsModel   {
        // Only the map is cloned; a clone gets a copy of the entries, not the same map instance.
        return CwmActiveClientsModel(
            _activeClients.deepClonePolymorphic()
        )
    }
    //threading
    override val extThreading: ExtThreadingKind get() = ExtThreadingKind.Default
}
