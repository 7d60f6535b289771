package com.intellij.ide.assets

import com.intellij.ide.plugins.PluginManagerCore
import com.intellij.ide.plugins.PluginSet
import java.util.function.Consumer
import kotlinx.coroutines.CoroutineScope

internal class PluginSetConsumerLambda(private val consumer: Consumer<PluginSet>) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // waits for plugin initialization to finish before handing the set over
    val pluginSet = PluginManagerCore.initPluginFuture.await()
    consumer.accept(pluginSet)
  }
}
