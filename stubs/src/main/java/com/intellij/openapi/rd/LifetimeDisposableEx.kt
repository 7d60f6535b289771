// Stand-in for the platform's bridges between disposables and lifetimes.
package com.intellij.openapi.rd

import com.intellij.openapi.Disposable
import com.intellij.openapi.util.Disposer
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import java.util.WeakHashMap

private val lifetimes = WeakHashMap<Disposable, LifetimeDefinition>()

/** A lifetime that ends when the disposable is disposed; one per disposable. */
fun Disposable.createLifetime(): Lifetime = synchronized(lifetimes) {
  lifetimes.getOrPut(this) {
    LifetimeDefinition().also { definition ->
      if (Disposer.isDisposed(this)) definition.terminate()
      else Disposer.register(this, Disposable { definition.terminate() })
    }
  }
}

/** A disposable that is disposed when the lifetime ends. */
fun Lifetime.createNestedDisposable(debugName: String = "lifetimeToDisposable"): Disposable {
  val disposable = Disposer.newDisposable(debugName)
  if (!isAlive) Disposer.dispose(disposable) else onTermination { Disposer.dispose(disposable) }
  return disposable
}
