// Stand-in for the platform's plug-in manager: the host has loaded its plug-ins before the parts start.
package com.intellij.ide.plugins

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import com.intellij.openapi.extensions.PluginId
import java.util.concurrent.CompletableFuture

/** The plug-ins the platform loaded. */
class PluginSet(val enabledPlugins: List<IdeaPluginDescriptor>)

object PluginManagerCore {
  @JvmStatic
  val initPluginFuture: Deferred<PluginSet> = CompletableDeferred(PluginSet(emptyList()))
  private val disabled = mutableSetOf<PluginId>()

  @JvmStatic
  fun arePluginsInitialized(): Boolean = initPluginFuture.isCompleted

  @JvmStatic
  fun getPlugins(): Array<IdeaPluginDescriptor> = emptyArray()

  @JvmStatic
  fun disablePlugin(id: PluginId): Boolean = disabled.add(id)

  fun getEnabledPluginRawList(): CompletableFuture<List<IdeaPluginDescriptor>> = CompletableFuture.completedFuture(emptyList())
}
