/*
 * Runs a wrapped Runnable as a suspending function that takes a coroutine scope and ignores it.
 */
package com.intellij.ide.assets

import kotlinx.coroutines.CoroutineScope

internal class RunnableCallLambda(private val runnable: Runnable) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    runnable.run()
  }
}
