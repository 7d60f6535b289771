// Stand-in for the platform's observable properties: setting a new value tells every listener.
package com.intellij.openapi.observable.properties

import com.intellij.openapi.Disposable
import com.intellij.openapi.util.Disposer
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicReference

interface ObservableProperty<T> {
  fun get(): T

  fun afterChange(listener: (T) -> Unit)

  /** The listener is removed when the disposable is disposed. */
  fun afterChange(parentDisposable: Disposable?, listener: (T) -> Unit)
}

interface ObservableMutableProperty<T> : ObservableProperty<T> {
  fun set(value: T)
}

abstract class AbstractObservableProperty<T> : ObservableProperty<T> {
  private val listeners = CopyOnWriteArrayList<(T) -> Unit>()

  protected fun fireChangeEvent(value: T) = listeners.forEach { it(value) }

  override fun afterChange(listener: (T) -> Unit) {
    listeners.add(listener)
  }

  override fun afterChange(parentDisposable: Disposable?, listener: (T) -> Unit) {
    listeners.add(listener)
    if (parentDisposable != null) Disposer.register(parentDisposable, Disposable { listeners.remove(listener) })
  }
}

open class AtomicProperty<T>(initial: T) : AbstractObservableProperty<T>(), ObservableMutableProperty<T> {
  private val value = AtomicReference(initial)

  override fun get(): T = value.get()

  override fun set(value: T) {
    this.value.set(value)
    fireChangeEvent(value)
  }
}

class AtomicBooleanProperty(initial: Boolean) : AtomicProperty<Boolean>(initial)
