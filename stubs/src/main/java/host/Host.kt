// Stand-in for the IDE that loads the parts: reads each part's descriptor, registers what it
// declares, creates the application and one project, and starts what was registered.
package host

import com.intellij.openapi.actionSystem.ActionManager
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.DefaultActionGroup
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.startup.ProjectActivity
import kotlinx.coroutines.runBlocking
import org.w3c.dom.Element
import java.net.URL
import java.nio.file.Path
import javax.xml.parsers.DocumentBuilderFactory

class Host private constructor(val application: HostApplication, val project: HostProject) : AutoCloseable {
  override fun close() {
    project.dispose()
    application.dispose()
    ApplicationManager.setApplication(null)
    Extensions.clear()
  }

  private class Listener(val topic: String, val className: String)

  companion object {
    const val DESCRIPTOR = "META-INF/plugin.xml"

    /** Boots the host for the project folder, printing a line for each part, registration, creation and activity. */
    fun boot(projectDir: Path, out: (String) -> Unit = ::println): Host {
      val application = HostApplication()
      ApplicationManager.setApplication(application)
      val appListeners = ArrayList<Listener>()
      val projectListeners = ArrayList<Listener>()
      val projectServices = LinkedHashMap<String, String>()
      val activities = ArrayList<String>()
      val actions = LinkedHashMap<String, String>()

      for (url in Host::class.java.classLoader.getResources(DESCRIPTOR).toList()) {
        val root = parse(url)
        val id = root.child("id")?.textContent?.trim() ?: url.toString()
        out("part ${root.child("name")?.textContent?.trim() ?: id} ($id)")
        for (point in root.children("extensionPoints").flatMap { it.children("extensionPoint") }) {
          val name = point.attr("qualifiedName") ?: "$id.${point.attr("name")}"
          Extensions.declarePoint(name, point.attr("beanClass"))
          out("  extension point $name")
        }
        for (group in root.children("extensions")) {
          val ns = group.attr("defaultExtensionNs") ?: group.attr("xmlns") ?: id
          for (ext in group.children()) {
            val attributes = ext.attributes()
            when (ext.tagName) {
              "applicationService" -> serviceKey(attributes).let {
                application.register(it, attributes.getValue("serviceImplementation"))
                out("  application service $it")
              }
              "projectService" -> serviceKey(attributes).let {
                projectServices[it] = attributes.getValue("serviceImplementation")
                out("  project service $it")
              }
              "postStartupActivity", "startupActivity" -> attributes.getValue("implementation").let {
                activities.add(it)
                out("  startup activity $it")
              }
              else -> {
                val point = "$ns.${ext.tagName}"
                Extensions.add(Extensions.Registered(id, point, attributes))
                out("  extension $point: ${Extensions.IMPLEMENTATION_ATTRIBUTES.firstNotNullOfOrNull { attributes[it] } ?: attributes}")
              }
            }
          }
        }
        for ((tag, list) in listOf("applicationListeners" to appListeners, "projectListeners" to projectListeners)) {
          for (listener in root.children(tag).flatMap { it.children("listener") }) {
            list.add(Listener(listener.attr("topic")!!, listener.attr("class")!!))
            out("  ${tag.removeSuffix("Listeners")} listener ${listener.attr("class")} on ${listener.attr("topic")}")
          }
        }
        for (action in root.children("actions").flatMap { it.descendants("group") + it.descendants("action") }) {
          val className = action.attr("class") ?: DefaultActionGroup::class.java.name
          actions[action.attr("id")!!] = className
          out("  ${action.tagName} ${action.attr("id")}: $className")
        }
      }

      for (service in application.registeredServices) {
        loading(service, out) { application.getService(Class.forName(service)) }?.let { out("created application service $service") }
      }
      for ((id, className) in actions) {
        ActionManager.getInstance().registerAction(id, application.instantiate(Class.forName(className)) as AnAction)
        out("created action $id")
      }
      subscribe(application, appListeners, "application", out)

      val project = HostProject(application, projectDir)
      Extensions.project = project
      val host = Host(application, project)
      projectServices.forEach(project::register)
      for (service in projectServices.keys) {
        loading(service, out) { project.getService(Class.forName(service)) }?.let { out("created project service $service") }
      }
      subscribe(project, projectListeners, "project", out)
      runBlocking {
        for (activity in activities) {
          val created = loading(activity, out) { project.instantiate(Class.forName(activity)) as ProjectActivity } ?: continue
          created.execute(project)
          out("ran startup activity $activity")
        }
      }
      return host
    }

    private fun subscribe(container: ComponentManagerImpl, listeners: List<Listener>, level: String, out: (String) -> Unit) {
      for (listener in listeners) {
        val created = loading(listener.className, out) { container.instantiate(Class.forName(listener.className)) } ?: continue
        container.messageBus.addDeclaredListener(Class.forName(listener.topic), created)
        out("created $level listener ${listener.className}")
      }
    }

    /**
     * Creates what a descriptor registered; a class that cannot be loaded (its initialiser fails) is
     * reported and left out, as the platform leaves out a broken extension.
     */
    private fun <T> loading(className: String, out: (String) -> Unit, create: () -> T): T? = try {
      create()
    }
    catch (e: LinkageError) {
      out("could not load $className: ${(e.cause ?: e).javaClass.simpleName}")
      null
    }

    private fun serviceKey(attributes: Map<String, String>) =
      attributes["serviceInterface"] ?: attributes.getValue("serviceImplementation")

    private fun parse(url: URL): Element =
      url.openStream().use { DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(it).documentElement }

    private fun Element.children(tag: String? = null): List<Element> =
      (0 until childNodes.length).map { childNodes.item(it) }.filterIsInstance<Element>().filter { tag == null || it.tagName == tag }

    private fun Element.descendants(tag: String): List<Element> =
      getElementsByTagName(tag).let { nodes -> (0 until nodes.length).map { nodes.item(it) as Element } }

    private fun Element.child(tag: String): Element? = children(tag).firstOrNull()

    private fun Element.attr(name: String): String? = getAttribute(name).takeIf { hasAttribute(name) }

    private fun Element.attributes(): Map<String, String> =
      (0 until attributes.length).associate { attributes.item(it).nodeName to attributes.item(it).nodeValue }
  }
}
