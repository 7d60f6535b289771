// Stand-in for the protocol library's lifetimes.
package com.jetbrains.rd.util.lifetime

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import java.io.Closeable
import java.util.concurrent.CancellationException

/** A span of time that ends once; things registered on it are undone when it ends. */
sealed class Lifetime {
    abstract val isAlive: Boolean

    /** Runs [action] when this lifetime ends (at once if it has already ended). */
    abstract fun onTermination(action: () -> Unit)

    fun onTermination(closeable: Closeable) = onTermination { closeable.close() }

    fun createNested(): LifetimeDefinition = LifetimeDefinition(this)

    fun <T> executeIfAlive(action: () -> T): T? = if (isAlive) action() else null

    fun <T> bracketIfAlive(opening: () -> T, terminationAction: () -> Unit): T? =
        if (isAlive) bracketOrThrow(opening, terminationAction) else null

    fun <T> bracketOrThrow(opening: () -> T, terminationAction: () -> Unit): T {
        if (!isAlive) throw CancellationException("Lifetime is terminated")
        return opening().also { onTermination(terminationAction) }
    }

    internal abstract fun attach(child: LifetimeDefinition)

    internal val scope: CoroutineScope by lazy {
        CoroutineScope(SupervisorJob()).also { scope -> onTermination { scope.cancel() } }
    }

    /** A scope whose job is cancelled when the lifetime ends (a member in newer protocol libraries). */
    val coroutineScope: CoroutineScope get() = scope

    companion object {
        val Eternal: Lifetime = EternalLifetime
        val Terminated: Lifetime = LifetimeDefinition().apply { terminate() }
    }
}

private object EternalLifetime : Lifetime() {
    override val isAlive get() = true
    override fun onTermination(action: () -> Unit) {}
    override fun attach(child: LifetimeDefinition) {}
    override fun toString() = "Eternal"
}

/** A lifetime that its owner ends with [terminate]; nested ones end with their parent. */
class LifetimeDefinition() : Lifetime() {
    constructor(parent: Lifetime) : this() {
        parent.attach(this)
    }

    private val lock = Any()
    private val actions = ArrayList<() -> Unit>()
    private val children = LinkedHashSet<LifetimeDefinition>()
    private val parents = ArrayList<LifetimeDefinition>()

    @Volatile
    private var alive = true
    override val isAlive get() = alive

    val lifetime: Lifetime get() = this

    override fun onTermination(action: () -> Unit) {
        val added = synchronized(lock) { alive.also { if (it) actions += action } }
        if (!added) action()
    }

    override fun attach(child: LifetimeDefinition) {
        val added = synchronized(lock) { alive.also { if (it) { children += child; synchronized(child.lock) { child.parents += this } } } }
        if (!added) child.terminate()
    }

    /** Ends this lifetime once: nested lifetimes first, then the actions in reverse order of registration. */
    fun terminate() {
        val (kids, todo, ups) = synchronized(lock) {
            if (!alive) return
            alive = false
            Triple(children.toList(), actions.toList(), parents.toList()).also { children.clear(); actions.clear(); parents.clear() }
        }
        ups.forEach { p -> synchronized(p.lock) { p.children -= this } }
        var failure: Throwable? = null
        for (step in kids.asReversed().map { it::terminate } + todo.asReversed()) {
            try { step() } catch (e: Throwable) { failure.let { if (it == null) failure = e else it.addSuppressed(e) } }
        }
        failure?.let { throw it }
    }

    override fun toString() = "LifetimeDefinition(${if (alive) "alive" else "terminated"})"
}

/** Hands out one nested lifetime at a time; asking for the next ends the previous one. */
class SequentialLifetimes(private val parent: Lifetime) {
    @Volatile
    private var current: LifetimeDefinition = LifetimeDefinition().apply { terminate() }

    val isTerminated: Boolean get() = !current.isAlive

    fun next(): LifetimeDefinition {
        val next = LifetimeDefinition(parent)
        val previous = synchronized(this) { current.also { current = next } }
        previous.terminate()
        return next
    }

    fun terminateCurrent() = current.terminate()
}

/** Lets callers import the name; the member answers. */
@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
val Lifetime.isAlive: Boolean get() = isAlive

val Lifetime.isNotAlive: Boolean get() = !isAlive

/** A lifetime that ends as soon as either of the two ends. */
fun Lifetime.intersect(other: Lifetime): LifetimeDefinition = createNested().also { other.attach(it) }

/** A scope whose job is cancelled when the lifetime ends; the member answers. */
@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
val Lifetime.coroutineScope: CoroutineScope get() = scope
