// Stand-in for the platform's coroutine helpers for blocking I/O.
package com.intellij.util.io

import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import java.io.InputStream
import java.io.OutputStream

/** Runs blocking [action] outside the caller's job: a cancelled caller returns at once, the action runs on. */
@OptIn(DelicateCoroutinesApi::class)
suspend fun <T> computeDetached(action: suspend () -> T): T =
  GlobalScope.async(Dispatchers.IO) { action() }.await()

/** Copies the stream to [out] until its end, as a detached blocking copy. */
suspend fun InputStream.copyToAsync(out: OutputStream) {
  computeDetached { copyTo(out) }
}
