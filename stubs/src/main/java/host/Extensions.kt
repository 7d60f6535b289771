// Stand-in for the platform's extension area: the extension points and extensions that the parts'
// descriptors declare, each extension created on first request.
package host

import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.components.ComponentManager
import java.util.WeakHashMap

object Extensions {
  class Registered(val pluginId: String, val point: String, val attributes: Map<String, String>) {
    internal var instance: Any? = null
  }

  private val beanClasses = HashMap<String, String?>()

  /** The open project, for extensions that need it. */
  var project: ComponentManagerImpl? = null
  private val byPoint = LinkedHashMap<String, MutableList<Registered>>()

  fun declarePoint(name: String, beanClass: String?) {
    beanClasses[name] = beanClass
  }

  fun add(extension: Registered) {
    byPoint.getOrPut(extension.point) { ArrayList() }.add(extension)
  }

  fun registered(point: String): List<Registered> = byPoint[point].orEmpty()

  @Suppress("UNCHECKED_CAST")
  fun <T> list(point: String): List<T> = registered(point).map { instance(it) as T }

  private val areaInstances = WeakHashMap<ComponentManager, HashMap<Registered, Any>>()

  /** A project-level point's extensions, created once for each project with it injected. */
  @Suppress("UNCHECKED_CAST")
  @Synchronized
  fun <T> list(point: String, area: ComponentManager): List<T> {
    if (area === ApplicationManager.getApplication()) return list(point)
    val instances = areaInstances.getOrPut(area) { HashMap() }
    return registered(point).map { extension ->
      instances.getOrPut(extension) { (area as ComponentManagerImpl).instantiate(Class.forName(implementation(extension))) } as T
    }
  }

  private fun implementation(extension: Registered): String =
    IMPLEMENTATION_ATTRIBUTES.firstNotNullOfOrNull { extension.attributes[it] } ?: error("extension of ${extension.point} names no class")

  /** A bean point gets its bean with the attributes set on its fields; any other gets the named implementation. */
  @Synchronized
  fun instance(extension: Registered): Any = extension.instance ?: run {
    val app = ApplicationManager.getApplication() as ComponentManagerImpl
    val beanClass = beanClasses[extension.point]
    val created = if (beanClass != null) {
      app.instantiate(Class.forName(beanClass)).also { bean ->
        for ((name, value) in extension.attributes) {
          val field = generateSequence<Class<*>>(bean.javaClass) { it.superclass }.firstNotNullOfOrNull { c -> c.declaredFields.find { it.name == name } }
          field?.apply { isAccessible = true }?.set(bean, value)
        }
      }
    }
    else {
      val cls = Class.forName(implementation(extension))
      // an extension of a project-level point may need the project or its services
      try { app.instantiate(cls) } catch (e: NoSuchElementException) { project?.instantiate(cls) ?: throw e }
    }
    extension.instance = created
    created
  }

  fun clear() {
    project = null
    beanClasses.clear()
    byPoint.clear()
    areaInstances.clear()
  }

  val IMPLEMENTATION_ATTRIBUTES = listOf("implementation", "instance", "implementationClass", "serviceImplementation", "provider")
}
