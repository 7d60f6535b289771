// Stand-in for the platform's properties computed from two others.
package com.intellij.openapi.observable.util

import com.intellij.openapi.observable.properties.AbstractObservableProperty
import com.intellij.openapi.observable.properties.ObservableProperty

fun <T1, T2, R> operation(left: ObservableProperty<T1>, right: ObservableProperty<T2>, op: (T1, T2) -> R): ObservableProperty<R> =
  object : AbstractObservableProperty<R>() {
    init {
      left.afterChange { fireChangeEvent(get()) }
      right.afterChange { fireChangeEvent(get()) }
    }

    override fun get(): R = op(left.get(), right.get())
  }
