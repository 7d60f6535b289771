/*
 * Declares an rd protocol extension with no members, which gives it only a name, a serialization
 * hash and printing and cloning. Its private constructor leaves two ways to get an instance: the
 * companion's create, which registers the IdeRoot serializers on the protocol before returning a
 * new instance, and deepClone. Both companion factories are deprecated, and internalCreateModel
 * simply forwards to create.
 */
package com.jetbrains.rider.model

import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.framework.ISerializers
import com.jetbrains.rd.framework.base.ISerializersOwner
import com.jetbrains.rd.framework.base.RdExtBase
import com.jetbrains.rd.ide.model.IdeRoot
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.string.PrettyPrinter
import kotlin.jvm.JvmName
import kotlin.jvm.JvmStatic

class SandboxExt private constructor(
) : RdExtBase() {
    //companion
    
    companion object : ISerializersOwner {
        
        override fun registerSerializersCore(serializers: ISerializers)  {
        }
        
        const val serializationHash = 618764451365938777L
        
        @JvmStatic
        @Deprecated("Use create instead", ReplaceWith("create(lifetime, protocol)"))
        @JvmName("internalCreateModel")
        fun internalCreateModel(lifetime: Lifetime, protocol: IProtocol): SandboxExt = create(lifetime, protocol)
        
        @JvmStatic
        @Deprecated("Use protocol.sandboxExt or revise the extension scope instead", ReplaceWith("protocol.sandboxExt"))
        fun create(lifetime: Lifetime, protocol: IProtocol): SandboxExt  {
            // Registration runs on each call to create, so creating the extension also makes the
            // IdeRoot types available through protocol.serializers.
            IdeRoot.register(protocol.serializers)
            
            return SandboxExt()
        }
        
    }
    override val serializersOwner: ISerializersOwner get() = SandboxExt
    override val serializationHash: Long get() = SandboxExt.serializationHash
    
    //pretty print
    override fun print(printer: PrettyPrinter) {
        printer.println("SandboxExt (")
        printer.print(")")
    }
    //deepClone
    override fun deepClone(): SandboxExt   {
        // Because the extension has no members, a clone is just a fresh empty instance.
        return SandboxExt(
        )
    }
    //threading
    override val extThreading: ExtThreadingKind get() = ExtThreadingKind.Default
}
