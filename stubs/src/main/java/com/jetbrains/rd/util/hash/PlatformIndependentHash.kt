// Stand-in for the protocol library's string hash, the same on every platform.
package com.jetbrains.rd.util.hash

/** Folds the UTF-16 units of this string into [initial]: h * 31 + unit. */
fun String.getPlatformIndependentHash(initial: Long = 19L): Long = fold(initial) { h, c -> h * 31 + c.code }
