/*
 * Declares an rd protocol extension with no properties of its own, whose creation registers the
 * IdeRoot serializers with the protocol. The create method ignores its lifetime, registers the
 * serializers first and then returns a new empty instance, and internalCreateModel only forwards
 * to it. The serialization hash identifies this model's shape to the protocol, and printing and
 * cloning have no fields to handle.
 */
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.framework.ISerializers
import com.jetbrains.rd.framework.base.ISerializersOwner
import com.jetbrains.rd.framework.base.RdExtBase
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.string.PrettyPrinter

class DeclarativeInlayModel private constructor(

) : RdExtBase() {
    
    companion object : ISerializersOwner {
        
        /**
         * Stays empty because this model adds no types of its own; its types are registered
         * through IdeRoot in create.
         */
        override fun registerSerializersCore(serializers: ISerializers)  {
        }
        
        
        const val serializationHash = -2610610128529670275L
        
        @Deprecated("Use create instead", ReplaceWith("create(lifetime, protocol)"))
        @JvmStatic
        @JvmName("internalCreateModel")
        fun internalCreateModel(lifetime: Lifetime, protocol: IProtocol): DeclarativeInlayModel  {
            return create(lifetime, protocol)
        }
        
        @Deprecated("Use protocol.declarativeInlayModel or revise the extension scope instead", ReplaceWith("protocol.declarativeInlayModel"))
        @JvmStatic
        fun create(lifetime: Lifetime, protocol: IProtocol): DeclarativeInlayModel  {
            // Registration happens before the instance is returned, so those serializers are in
            // place as soon as the model exists.
            IdeRoot.register(protocol.serializers)
            
            return DeclarativeInlayModel()
        }
        
        
    }
    override val serializersOwner: ISerializersOwner get() = DeclarativeInlayModel
    
    /**
     * Every instance reports the single companion constant.
     */
    override val serializationHash get() = DeclarativeInlayModel.serializationHash
    
    override fun print(printer: PrettyPrinter)  {
        printer.println("DeclarativeInlayModel (")
        printer.print(")")
    }
    
    override fun deepClone(): DeclarativeInlayModel   {
        return DeclarativeInlayModel(
        )
    }
    override val extThreading: ExtThreadingKind get() = ExtThreadingKind.Default
}
