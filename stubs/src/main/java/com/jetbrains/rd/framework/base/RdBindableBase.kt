// Stand-in for the protocol library's bindable entity bases.
package com.jetbrains.rd.framework.base

import com.jetbrains.rd.framework.IRdBindable
import com.jetbrains.rd.framework.ISerializers
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.util.string.PrettyPrinter
import java.util.WeakHashMap

/** An entity with an id and named children; binding here only marks it and its children bound. */
abstract class RdBindableBase : IRdBindable {
    final override var rdid: RdId = RdId.Null
        internal set

    val bindableChildren: MutableList<Pair<String, Any?>> = mutableListOf()
    private val extensions = LinkedHashMap<String, Any>()

    @Volatile
    var isBound = false
        private set

    fun bind() {
        isBound = true
        (bindableChildren.map { it.second } + synchronized(extensions) { extensions.values.toList() }).forEach(::bindChild)
    }

    private fun bindChild(child: Any?) {
        when (child) {
            is RdBindableBase -> child.bind()
            is Iterable<*> -> child.forEach(::bindChild)
        }
    }

    /** The extension stored under [name], created by [create] on the first call. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> getOrCreateExtension(name: String, create: () -> T): T {
        var created = false
        val ext = synchronized(extensions) { extensions.getOrPut(name) { created = true; create() } }
        if (created && isBound) bindChild(ext)
        return ext as T
    }

    override fun print(printer: PrettyPrinter) = printer.print(javaClass.simpleName)

    override fun toString() = "${javaClass.simpleName}($rdid)"
}

abstract class RdReactiveBase : RdBindableBase() {
    var async: Boolean = false
}

/** A model extension with its own serializers. */
abstract class RdExtBase : RdReactiveBase() {
    enum class ExtThreadingKind { Default, AllowBackgroundCreation }

    abstract val serializersOwner: ISerializersOwner
    abstract val serializationHash: Long
    open val extThreading: ExtThreadingKind get() = ExtThreadingKind.Default
}

private val registrations = WeakHashMap<ISerializers, MutableSet<ISerializersOwner>>()

interface ISerializersOwner {
    fun registerSerializersCore(serializers: ISerializers)

    /** Registers this owner's serializers once per registry. */
    fun register(serializers: ISerializers) {
        val first = synchronized(registrations) { registrations.getOrPut(serializers) { mutableSetOf() }.add(this) }
        if (first) registerSerializersCore(serializers)
    }
}

fun <T : IRdBindable> T.withId(id: RdId): T = also {
    require(it is RdBindableBase) { "Cannot set the id of ${it.javaClass.name}" }
    it.rdid = id
}

/** Bindables are deep-cloned, lists element by element; anything else is returned as it is. */
@Suppress("UNCHECKED_CAST")
fun <T> T.deepClonePolymorphic(): T = when (this) {
    is IRdBindable -> deepClone()
    is List<*> -> map { it.deepClonePolymorphic() }
    else -> this
} as T
