// Stand-in for the platform's plug-in manager: the host has loaded its plug-ins before the parts start.
package com.intellij.ide.plugins

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

/** The plug-ins the platform loaded. */
class PluginSet(val enabledPlugins: List<IdeaPluginDescriptor>)

object PluginManagerCore {
  @JvmStatic
  val initPluginFuture: Deferred<PluginSet> = CompletableDeferred(PluginSet(emptyList()))
}
