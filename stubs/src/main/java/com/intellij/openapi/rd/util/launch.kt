// Stand-in for the platform's coroutine launchers bound to a lifetime.
package com.intellij.openapi.rd.util

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.coroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Runs [action] on the UI thread while the lifetime is alive. */
fun launchOnUi(lifetime: Lifetime, action: suspend CoroutineScope.() -> Unit): Job =
  lifetime.coroutineScope.launch(Dispatchers.Main, block = action)
