// Stand-in for the protocol library's suspending waits for a property's next value.
package com.jetbrains.rd.framework.util

import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rd.util.reactive.IOptPropertyView
import kotlinx.coroutines.CompletableDeferred

/** The first value the predicate accepts: the current one, or a later one. */
suspend fun <T : Any> IOptPropertyView<T>.nextValue(predicate: (T) -> Boolean): T {
  val result = CompletableDeferred<T>()
  val definition = LifetimeDefinition()
  advise(definition) { if (predicate(it)) result.complete(it) }
  try {
    return result.await()
  }
  finally {
    definition.terminate()
  }
}

suspend fun IOptPropertyView<Boolean>.nextTrueValue(): Boolean = nextValue { it }

suspend fun <T : Any> IOptPropertyView<T>.nextNotNullValue(): T = nextValue { true }
