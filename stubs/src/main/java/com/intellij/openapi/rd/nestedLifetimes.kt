// Stand-in for the platform's lifetimes nested in a disposable's.
package com.intellij.openapi.rd

import com.intellij.openapi.Disposable
import com.jetbrains.rd.util.lifetime.LifetimeDefinition

/** A lifetime that the caller may end, and that ends with the disposable. */
fun Disposable.defineNestedLifetime(): LifetimeDefinition = createLifetime().createNested()
