// Stand-in for the protocol library's Swing bindings: a combo box's selected item as a property.
package com.jetbrains.rd.swing

import com.jetbrains.rd.util.reactive.IPropertyView
import com.jetbrains.rd.util.reactive.Property
import javax.swing.JComboBox

@Suppress("UNCHECKED_CAST")
fun <T> JComboBox<T>.selectedItemProperty(): IPropertyView<T?> {
  val property = Property(selectedItem as T?)
  addItemListener { property.set(selectedItem as T?) }
  return property
}
