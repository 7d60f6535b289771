// Stand-in for the platform's extension area: the extension points and extensions that the parts'
// descriptors declare, each extension created on first request.
package host

import com.intellij.openapi.application.ApplicationManager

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
      val name = IMPLEMENTATION_ATTRIBUTES.firstNotNullOfOrNull { extension.attributes[it] }
                 ?: error("extension of ${extension.point} names no class")
      val cls = Class.forName(name)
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
  }

  val IMPLEMENTATION_ATTRIBUTES = listOf("implementation", "instance", "implementationClass", "serviceImplementation")
}
