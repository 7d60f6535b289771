/*
 * Edits a boolean inspection setting in a table cell through one shared, centered check box. Each
 * edit reloads the box from the model, and any toggle ends editing at once, so the table reads the
 * new Boolean from getCellEditorValue.
 */
package com.jetbrains.rider.settings.inspections

import com.intellij.ui.dsl.builder.panel
import com.intellij.util.ui.AbstractTableCellEditor
import com.jetbrains.rider.model.InspectionBoolSettingModel
import java.awt.Component
import java.awt.event.ItemEvent
import javax.swing.JTable

class CheckBoxEditor : AbstractTableCellEditor() {
  val checkBox = CheckBoxRenderer.createCheckBox()

  override fun getTableCellEditorComponent(table: JTable, value: Any, isSelected: Boolean, row: Int, column: Int): Component {
    if (value !is InspectionBoolSettingModel)
      return panel {}

    checkBox.background = table.background
    // The listener of the previous edit goes first, so listeners do not pile up.
    checkBox.itemListeners.forEach(checkBox::removeItemListener)
    // A null setting value shows as unchecked.
    checkBox.isSelected = value.value.valueOrNull == true
    checkBox.addItemListener { onCheckBoxItemChanged(it) }
    return checkBox
  }

  override fun getCellEditorValue(): Any = checkBox.isSelected

  private fun onCheckBoxItemChanged(event: ItemEvent) {
    stopCellEditing()
  }
}
