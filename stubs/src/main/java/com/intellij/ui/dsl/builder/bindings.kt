// Stand-in for the platform's Kotlin UI DSL, continued: radio groups and cells bound to properties.
package com.intellij.ui.dsl.builder

import com.intellij.openapi.ui.ComboBox
import com.intellij.openapi.ui.DialogPanel
import com.intellij.openapi.ui.TextFieldWithBrowseButton
import javax.swing.AbstractButton
import javax.swing.ButtonGroup
import kotlin.reflect.KMutableProperty0

enum class TopGap { SMALL, MEDIUM }

/** A value read and written by a bound cell. */
interface MutableProperty<T> {
  fun get(): T
  fun set(value: T)
}

fun <T> KMutableProperty0<T>.toMutableProperty(): MutableProperty<T> = object : MutableProperty<T> {
  override fun get() = this@toMutableProperty.get()
  override fun set(value: T) = this@toMutableProperty.set(value)
}

/** The property as nullable: null is not written back. */
fun <T> KMutableProperty0<T>.toNullableProperty(): MutableProperty<T?> = object : MutableProperty<T?> {
  override fun get(): T? = this@toNullableProperty.get()
  override fun set(value: T?) {
    if (value != null) this@toNullableProperty.set(value)
  }
}

interface SpacingConfiguration {
  val verticalComponentGap: Int
}

open class IntelliJSpacingConfiguration : SpacingConfiguration {
  override val verticalComponentGap: Int = 6
}

internal val buildingPanel = ThreadLocal<DialogPanel>()
internal val buildingGroup = ThreadLocal<ButtonsGroup>()

internal fun building(panel: DialogPanel, init: () -> Unit) {
  val outer = buildingPanel.get()
  buildingPanel.set(panel)
  try { init() } finally { buildingPanel.set(outer) }
}

/** Runs when the panel being built is applied. */
private fun onApply(action: () -> Unit) {
  buildingPanel.get()?.applyCallbacks?.add(action)
}

/** Radio buttons, each standing for a value; bound, the selected one's value is the property's. */
class ButtonsGroup {
  private val group = ButtonGroup()
  private val values = LinkedHashMap<AbstractButton, Any?>()

  internal fun building(init: () -> Unit) {
    val outer = buildingGroup.get()
    buildingGroup.set(this)
    try { init() } finally { buildingGroup.set(outer) }
  }

  internal fun add(button: AbstractButton, value: Any?) {
    group.add(button)
    values[button] = value
  }

  fun <T> bind(property: MutableProperty<T>, type: Class<T>): ButtonsGroup = apply {
    values.entries.firstOrNull { it.value == property.get() }?.key?.isSelected = true
    onApply { values.entries.firstOrNull { it.key.isSelected }?.let { property.set(type.cast(it.value)) } }
  }
}

fun <T : AbstractButton> Cell<T>.selected(value: Boolean): Cell<T> = apply { component.isSelected = value }

fun Cell<TextFieldWithBrowseButton>.bindText(property: KMutableProperty0<String>): Cell<TextFieldWithBrowseButton> = apply {
  component.text = property.get()
  onApply { property.set(component.text) }
}

fun <T> Cell<ComboBox<T>>.bindItem(property: MutableProperty<T?>): Cell<ComboBox<T>> = apply {
  component.selectedItem = property.get()
  @Suppress("UNCHECKED_CAST")
  onApply { property.set(component.selectedItem as T?) }
}
