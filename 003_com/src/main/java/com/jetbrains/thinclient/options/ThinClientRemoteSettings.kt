package com.jetbrains.thinclient.options

import com.intellij.openapi.Disposable
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.components.Service
import com.intellij.openapi.options.Configurable
import com.intellij.openapi.options.ex.HierarchicalConfigurable
import com.intellij.openapi.project.Project
import java.util.concurrent.ConcurrentHashMap
import javax.swing.JComponent

/** Marks a settings page the backend builds. */
interface RemoteConfigurableMarker

/**
 * The backend settings pages of a client session. Their components stay alive for a few pages after
 * the dialog leaves them, so that going back shows them at once; the least recently shown one is
 * disposed when more are kept.
 */
@Service
class ThinClientRemoteSettingsManager : Disposable {
  private val caches = ConcurrentHashMap<String, DirectTransferComponentsCache>()

  fun getDirectTransferComponentsCache(project: Project?): DirectTransferComponentsCache =
    caches.getOrPut(project?.basePath.orEmpty()) { DirectTransferComponentsCache(KEPT_COMPONENTS) }

  override fun dispose() = caches.clear()

  /** The components kept alive, the most recently shown first; each evicted one is told so. */
  class DirectTransferComponentsCache(private val capacity: Int) {
    private val components = LinkedHashMap<JComponent, () -> Unit>()

    @Synchronized
    fun putAsFirst(component: JComponent, onEvict: () -> Unit) {
      components.remove(component)
      val entries = listOf(component to onEvict) + components.toList()
      components.clear()
      entries.forEach { (c, e) -> components[c] = e }
      while (components.size > capacity) {
        val last = components.keys.last()
        components.remove(last)?.invoke()
      }
    }

    @Synchronized
    fun remove(component: JComponent) = components.remove(component) != null

    @Synchronized
    operator fun contains(component: JComponent) = component in components
  }

  companion object {
    private const val KEPT_COMPONENTS = 5

    /** The host runs one client session, whose services are the application's. */
    fun getInstance(session: ClientAppSession): ThinClientRemoteSettingsManager =
      ApplicationManager.getApplication().getService(ThinClientRemoteSettingsManager::class.java)
  }
}

/** Finds the settings pages of a client session by id, for links between pages. */
@Service
class ThinClientRemoteSettingsConfigurationGroupsHelper {
  /** The pages the settings dialog built for the session, by id; the dialog adds each as it builds it. */
  val configurables = ConcurrentHashMap<String, Configurable>()

  /** The page with the id; a project's page only for that project. */
  fun getConfigurableFromId(project: Project?, id: String): Configurable? =
    configurables[id]?.takeIf { it !is ThinClientRemoteConfigurable || !it.isProjectLevel || it.project == project }

  companion object {
    fun getInstance(session: ClientAppSession): ThinClientRemoteSettingsConfigurationGroupsHelper =
      ApplicationManager.getApplication().getService(ThinClientRemoteSettingsConfigurationGroupsHelper::class.java)
  }
}

/** A backend settings page with the child pages added to it. */
class ThinClientCompositeConfigurableWrapper(
  private val parent: ThinClientRemoteConfigurable,
  child: Configurable,
) : HierarchicalConfigurable by parent, Configurable.Composite {
  private val children = mutableListOf(child)

  override fun addChild(configurable: Configurable?): HierarchicalConfigurable = apply { configurable?.let(children::add) }

  override fun getConfigurables(): Array<Configurable> = children.toTypedArray()
}
