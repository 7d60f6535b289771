/*
 * Exposes a Supplier as a suspending function of a coroutine scope.
 */
package com.intellij.ide.assets

import java.util.function.Supplier
import kotlinx.coroutines.CoroutineScope

internal class SupplierCallLambda(
  private val supplier: Supplier<*>,
) : suspend (CoroutineScope) -> Any? {
  override suspend fun invoke(scope: CoroutineScope): Any? {
    // The scope is ignored, and the supplier's value is returned unchanged.
    return supplier.get()
  }
}
