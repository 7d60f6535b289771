/*
 * Defines a protocol extension that holds one reactive map from Int keys to popup menu models,
 * exposed read-write as popups. The map is the extension's only bindable child. The companion
 * builds instances after registering IdeRoot's serializers on the protocol and supplies a fixed
 * serialization hash, while its own registration hook adds nothing. Deep cloning copies the map
 * polymorphically into a new instance.
 */
package com.jetbrains.ide.model.popups

import com.jetbrains.rd.framework.FrameworkMarshallers
import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.framework.ISerializer
import com.jetbrains.rd.framework.ISerializers
import com.jetbrains.rd.framework.base.ISerializersOwner
import com.jetbrains.rd.framework.base.RdExtBase
import com.jetbrains.rd.framework.base.deepClonePolymorphic
import com.jetbrains.rd.framework.impl.RdMap
import com.jetbrains.rd.ide.model.IdeRoot
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IMutableViewableMap
import com.jetbrains.rd.util.string.PrettyPrinter

class PopupInteractionModel private constructor(
    private val _popups: RdMap<Int, RdPopupMenuModel>
) : RdExtBase() {
    //companion
    
    companion object : ISerializersOwner {
        
        /**
         * This hook adds nothing itself, because create calls IdeRoot.register on the protocol's
         * serializers instead.
         */
        override fun registerSerializersCore(serializers: ISerializers)  {
        }
        
        
        
        
        const val serializationHash = 3202409743520206587L
        
        @Deprecated("Use create instead", ReplaceWith("create(lifetime, protocol)"))
        @JvmStatic
        @JvmName("internalCreateModel")
        fun internalCreateModel(lifetime: Lifetime, protocol: IProtocol): PopupInteractionModel  {
            // This method exists under the JVM name internalCreateModel and simply forwards to
            // create.
            return create(lifetime, protocol)
        }
        
        @Deprecated("Use protocol.popupInteractionModel or revise the extension scope instead", ReplaceWith("protocol.popupInteractionModel"))
        @JvmStatic
        fun create(lifetime: Lifetime, protocol: IProtocol): PopupInteractionModel  {
            // IdeRoot.register runs on the protocol's serializers before the model is constructed.
            IdeRoot.register(protocol.serializers)
            
            // The private no-arg constructor creates the map with the Int marshaller for keys and
            // RdPopupMenuModel's marshaller for values.
            return PopupInteractionModel()
        }
        
        
    }
    /**
     * Both overrides refer back to the companion, so every instance shares the same serializer
     * hook and hash.
     */
    override val serializersOwner: ISerializersOwner get() = PopupInteractionModel
    override val serializationHash: Long get() = PopupInteractionModel.serializationHash
    
    //fields
    val popups: IMutableViewableMap<Int, RdPopupMenuModel> get() = _popups
    //initializer
    init {
        bindableChildren.add("popups" to _popups)
    }
    
    //secondary constructor
    private constructor() : this(
        RdMap<Int, RdPopupMenuModel>(FrameworkMarshallers.Int as ISerializer<Int> , RdPopupMenuModel)
    )
    //pretty print
    override fun print(printer: PrettyPrinter)  {
        printer.println("PopupInteractionModel (")
        printer.indent {
            print("popups = "); _popups.print(printer); println()
        }
        printer.print(")")
    }
    //deepClone
    override fun deepClone(): PopupInteractionModel   {
        // The clone receives a deep polymorphic copy of the map rather than the original.
        return PopupInteractionModel(
            _popups.deepClonePolymorphic()
        )
    }
    override val extThreading: ExtThreadingKind get() = ExtThreadingKind.Default
}
