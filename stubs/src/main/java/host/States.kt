// Stand-in for the platform's store of component states: each persistent component's state is a
// <component> element of the XML file its first storage names, in the folder given by the system
// property "host.config" (a project's in the project folder's .idea); it loads when the component is
// created and saves when its container closes. Public fields and read-write properties of plain
// values, enums, and maps and collections of them are kept.
package host

import com.intellij.openapi.components.PersistentStateComponent
import com.intellij.openapi.components.State
import com.intellij.openapi.project.Project
import org.w3c.dom.Document
import org.w3c.dom.Element
import java.beans.Introspector
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.nio.file.Files
import java.nio.file.Path
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.transform.TransformerFactory
import javax.xml.transform.dom.DOMSource
import javax.xml.transform.stream.StreamResult

internal object States {
  private class Accessor(val name: String, val type: Type, val get: (Any) -> Any?, val set: (Any, Any?) -> Unit)

  fun load(component: Any, container: Any) {
    if (component !is PersistentStateComponent<*>) return
    val (name, file) = storage(component, container) ?: return
    if (!Files.exists(file)) return
    val element = components(parse(file)).find { it.getAttribute("name") == name } ?: return
    val bean = stateClass(component.javaClass).getDeclaredConstructor().newInstance()
    val accessors = accessors(bean.javaClass).associateBy { it.name }
    for (option in element.elements("option")) {
      val accessor = accessors[option.getAttribute("name")] ?: continue
      val type = accessor.type as? ParameterizedType
      val maps = option.elements("map")
      accessor.set(bean, when {
        option.hasAttribute("value") -> parseValue(option.getAttribute("value"), accessor.type)
        maps.isNotEmpty() -> maps.flatMap { it.elements("entry") }.associateTo(LinkedHashMap()) { it.getAttribute("key") to parseValue(it.getAttribute("value"), type!!.actualTypeArguments[1]) }
        else -> (option.elements("set") + option.elements("list")).flatMap { it.elements("option") }
          .mapTo(if (type!!.rawType == Set::class.java) LinkedHashSet() else ArrayList()) { parseValue(it.getAttribute("value"), type.actualTypeArguments[0]) }
      })
    }
    @Suppress("UNCHECKED_CAST")
    (component as PersistentStateComponent<Any>).loadState(bean)
  }

  fun save(component: Any, container: Any) {
    if (component !is PersistentStateComponent<*>) return
    val (name, file) = storage(component, container) ?: return
    val state = component.state ?: return
    val document = if (Files.exists(file)) parse(file) else newDocument().apply { appendChild(createElement("application")) }
    components(document).find { it.getAttribute("name") == name }?.let { it.parentNode.removeChild(it) }
    val element = document.documentElement.appendChild(document.createElement("component")) as Element
    element.setAttribute("name", name)
    for (accessor in accessors(state.javaClass)) {
      val value = accessor.get(state) ?: continue
      val option = element.appendChild(document.createElement("option")) as Element
      option.setAttribute("name", accessor.name)
      if (value is Map<*, *>) {
        val map = option.appendChild(document.createElement("map"))
        for ((key, entryValue) in value) {
          (map.appendChild(document.createElement("entry")) as Element).apply { setAttribute("key", "$key"); setAttribute("value", "$entryValue") }
        }
      }
      else if (value is Collection<*>) {
        val collection = option.appendChild(document.createElement(if (value is Set<*>) "set" else "list"))
        for (item in value) (collection.appendChild(document.createElement("option")) as Element).setAttribute("value", "$item")
      }
      else option.setAttribute("value", if (value is Enum<*>) value.name else value.toString())
    }
    Files.createDirectories(file.parent)
    TransformerFactory.newInstance().newTransformer().transform(DOMSource(document), StreamResult(file.toFile()))
  }

  private fun storage(component: Any, container: Any): Pair<String, Path>? {
    val state = component.javaClass.getAnnotation(State::class.java) ?: return null
    val spec = state.storages.firstOrNull()?.value ?: return null
    val dir = if (container is Project) Path.of(container.basePath!!, ".idea")
              else Path.of(System.getProperty("host.config") ?: "${System.getProperty("user.home")}/.ide-client")
    return state.name to dir.resolve(spec.removePrefix("\$APP_CONFIG\$/"))
  }

  private fun stateClass(cls: Class<*>): Class<*> {
    for (type in generateSequence(cls) { it.superclass }.flatMap { it.genericInterfaces.asSequence() }) {
      if (type is ParameterizedType && type.rawType == PersistentStateComponent::class.java) return type.actualTypeArguments[0] as Class<*>
    }
    error("no state class of $cls")
  }

  private fun accessors(cls: Class<*>): List<Accessor> =
    cls.fields.filter { !Modifier.isStatic(it.modifiers) && !Modifier.isFinal(it.modifiers) }
      .map { f -> Accessor(f.name, f.genericType, { f.get(it) }, { bean, v -> f.set(bean, v) }) } +
    Introspector.getBeanInfo(cls).propertyDescriptors.filter { it.readMethod != null && it.writeMethod != null }
      .map { p -> Accessor(p.name, p.writeMethod.genericParameterTypes[0], { p.readMethod.invoke(it) }, { bean, v -> p.writeMethod.invoke(bean, v) }) }

  private fun parseValue(text: String, type: Type): Any = when (type) {
    Int::class.javaPrimitiveType, Int::class.javaObjectType -> text.toInt()
    Long::class.javaPrimitiveType, Long::class.javaObjectType -> text.toLong()
    Boolean::class.javaPrimitiveType, Boolean::class.javaObjectType -> text.toBoolean()
    Double::class.javaPrimitiveType, Double::class.javaObjectType -> text.toDouble()
    else -> if (type is Class<*> && type.isEnum) type.enumConstants.first { (it as Enum<*>).name == text } else text
  }

  private fun newDocument(): Document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument()

  private fun parse(file: Path): Document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file.toFile())

  private fun components(document: Document): List<Element> = document.documentElement.elements("component")

  private fun Element.elements(tag: String): List<Element> =
    (0 until childNodes.length).map { childNodes.item(it) }.filterIsInstance<Element>().filter { it.tagName == tag }
}
