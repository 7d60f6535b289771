// Stand-in for the protocol library's lifetime-bound collection helpers.
package com.jetbrains.rd.util

import com.jetbrains.rd.util.lifetime.Lifetime

/** Adds the element for the lifetime: it is removed when the lifetime ends; adding it twice is an error. */
fun <T> MutableCollection<T>.addUnique(lifetime: Lifetime, element: T) {
  require(element !in this) { "$element is already added" }
  lifetime.bracketIfAlive({ add(element) }, { remove(element) })
}

/** Puts the entry for the lifetime: it is removed when the lifetime ends. */
fun <K, V> MutableMap<K, V>.put(lifetime: Lifetime, key: K, value: V) {
  lifetime.bracketIfAlive({ put(key, value) }, { remove(key) })
}
