// Stand-in for the protocol library's protocol: its serializers, lifetime and root extensions.
package com.jetbrains.rd.framework

import com.jetbrains.rd.framework.base.RdBindableBase
import com.jetbrains.rd.framework.base.RdExtBase
import com.jetbrains.rd.util.lifetime.Lifetime
import kotlin.reflect.KClass

interface IProtocol {
    val serializers: ISerializers
    val lifetime: Lifetime
    fun <T : Any> getOrCreateExtension(clazz: KClass<T>, create: () -> T): T
}

/** Binds its extensions in-process: one per class, its serializers registered, bound when created. */
class Protocol(override val lifetime: Lifetime, override val serializers: ISerializers = Serializers()) : IProtocol {
    private val extensions = HashMap<KClass<*>, Any>()

    override fun <T : Any> getOrCreateExtension(clazz: KClass<T>, create: () -> T): T = synchronized(extensions) {
        clazz.java.cast(extensions.getOrPut(clazz) {
            create().also {
                (it as? RdExtBase)?.serializersOwner?.register(serializers)
                (it as? RdBindableBase)?.bind()
            }
        })
    }
}
