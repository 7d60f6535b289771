// Stand-in for the platform's service containers: the application and the project.
package host

import com.intellij.openapi.Disposable
import com.intellij.openapi.application.Application
import com.intellij.openapi.components.ComponentManager
import com.intellij.openapi.components.Service
import com.intellij.openapi.project.Project
import com.intellij.openapi.project.ProjectManager
import com.intellij.openapi.util.Disposer
import com.intellij.openapi.util.UserDataHolderBase
import com.intellij.util.messages.MessageBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.job
import java.awt.EventQueue
import java.nio.file.Path
import java.util.concurrent.ConcurrentHashMap
import javax.swing.SwingUtilities

abstract class ComponentManagerImpl(private val parent: ComponentManagerImpl?) : UserDataHolderBase(), ComponentManager {
  private val bus = MessageBus()
  private val registered = LinkedHashMap<String, String>()
  private val services = ConcurrentHashMap<Class<*>, Any>()
  private val created = ArrayList<Any>()
  private val creating = HashSet<Class<*>>()
  val scope: CoroutineScope = CoroutineScope(SupervisorJob(parent?.scope?.coroutineContext?.job))
  @Volatile private var disposed = false

  /** Registers a service declared in a descriptor; the implementation serves its interface's name. */
  fun register(serviceInterface: String, implementation: String) {
    registered[serviceInterface] = implementation
  }

  val registeredServices: Collection<String> get() = registered.keys

  override fun getMessageBus(): MessageBus = bus

  override fun isDisposed(): Boolean = disposed

  /** A registered service, or a class marked as a service, is created once on first request. */
  override fun <T : Any?> getService(serviceClass: Class<T>): T? {
    services[serviceClass]?.let { return serviceClass.cast(it) }
    val implementation = registered[serviceClass.name]?.let { Class.forName(it, true, serviceClass.classLoader) }
                         ?: serviceClass.takeIf { it.isAnnotationPresent(Service::class.java) }
                         ?: return null
    synchronized(this) {
      services[serviceClass]?.let { return serviceClass.cast(it) }
      check(creating.add(serviceClass)) { "cyclic creation of service ${serviceClass.name}" }
      try {
        val instance = instantiate(implementation)
        States.load(instance, this)
        services[serviceClass] = instance
        created.add(instance)
        return serviceClass.cast(instance)
      }
      finally {
        creating.remove(serviceClass)
      }
    }
  }

  /** Creates a class the way the platform does: a Kotlin object's (or a Java singleton's) instance, or the constructor whose parameters it can inject. */
  fun instantiate(cls: Class<*>): Any {
    cls.declaredFields.firstOrNull { it.name == "INSTANCE" && java.lang.reflect.Modifier.isStatic(it.modifiers) }?.let { it.isAccessible = true; return it.get(null) }
    val (constructor, arguments) = cls.declaredConstructors.sortedByDescending { it.parameterCount }
      .firstNotNullOf { c -> c.parameterTypes.map(::injectable).takeIf { args -> args.all { it != null } }?.let { c to it } }
    constructor.isAccessible = true
    return constructor.newInstance(*arguments.toTypedArray())
  }

  private fun injectable(type: Class<*>): Any? = when {
    type == CoroutineScope::class.java -> CoroutineScope(SupervisorJob(scope.coroutineContext.job))
    type.isInstance(this) -> this
    parent != null && type.isInstance(parent) -> parent
    // a service of this container, as the platform injects services into extensions it creates
    registered.containsKey(type.name) || type.isAnnotationPresent(Service::class.java) -> runCatching { getService(type) }.getOrNull()
    else -> null
  }

  override fun dispose() {
    disposed = true
    created.forEach { States.save(it, this) }
    for (instance in created.asReversed()) {
      if (instance is Disposable) Disposer.dispose(instance)
    }
    scope.cancel()
  }
}

class HostApplication : ComponentManagerImpl(null), Application {
  override fun invokeLater(runnable: Runnable) = SwingUtilities.invokeLater(runnable)

  override fun isDispatchThread(): Boolean = EventQueue.isDispatchThread()
}

class HostProject(app: HostApplication, private val baseDir: Path) : ComponentManagerImpl(app), Project {
  init {
    ProjectManager.getInstance().projectOpened(this)
  }

  override fun getName(): String = baseDir.toAbsolutePath().normalize().fileName?.toString() ?: "project"

  override fun getBasePath(): String = baseDir.toAbsolutePath().normalize().toString()

  override fun isOpen(): Boolean = !isDisposed

  override fun toString(): String = "Project($name)"
}
