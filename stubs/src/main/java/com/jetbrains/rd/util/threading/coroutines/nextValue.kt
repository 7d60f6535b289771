// Stand-in for the protocol library's coroutine helpers of reactive sources.
package com.jetbrains.rd.util.threading.coroutines

import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rd.util.reactive.ISource
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/** Waits for the next value the source gives that meets the condition (a property gives its current one first). */
suspend fun <T> ISource<T>.nextValue(condition: (T) -> Boolean = { true }): T = suspendCancellableCoroutine { cont ->
  val lifetime = LifetimeDefinition()
  cont.invokeOnCancellation { lifetime.terminate() }
  advise(lifetime) { value ->
    if (lifetime.isAlive && condition(value)) {
      lifetime.terminate()
      cont.resume(value)
    }
  }
}
