// Stand-in for the platform's coroutine launchers bound to a lifetime.
package com.intellij.openapi.rd.util

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.coroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Runs on a background thread; cancelled when the lifetime ends. */
fun Lifetime.launchBackground(action: suspend CoroutineScope.() -> Unit): Job = coroutineScope.launch(Dispatchers.Default, block = action)

suspend fun <T> withUiContext(action: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.Main, action)

/** Runs [action] on the UI thread while the lifetime is alive. */
fun launchOnUi(lifetime: Lifetime, action: suspend CoroutineScope.() -> Unit): Job =
  lifetime.coroutineScope.launch(Dispatchers.Main, block = action)
