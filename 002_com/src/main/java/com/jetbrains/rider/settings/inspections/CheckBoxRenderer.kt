/*
 * Draws a boolean inspection setting as a centered check box, built fresh for each cell on the
 * table's background. Values of any other type draw as an empty panel. createCheckBox is shared
 * with CheckBoxEditor, so editor and renderer look alike.
 */
package com.jetbrains.rider.settings.inspections

import com.intellij.ui.components.JBCheckBox
import com.intellij.ui.dsl.builder.panel
import com.jetbrains.rider.model.InspectionBoolSettingModel
import java.awt.Component
import javax.swing.JTable
import javax.swing.SwingConstants
import javax.swing.table.TableCellRenderer

class CheckBoxRenderer : TableCellRenderer {

  companion object {
    fun createCheckBox(): JBCheckBox {
      val checkBox = JBCheckBox()
      checkBox.horizontalAlignment = SwingConstants.CENTER
      return checkBox
    }
  }

  override fun getTableCellRendererComponent(table: JTable, value: Any, isSelected: Boolean, hasFocus: Boolean, row: Int, column: Int): Component {
    if (value !is InspectionBoolSettingModel)
      return panel {}

    val checkBox = createCheckBox()
    checkBox.background = table.background
    checkBox.isSelected = value.value.valueOrNull == true
    // Only an explicit true enables the box; null disables it.
    checkBox.isEnabled = value.isEnabled.value == true
    return checkBox
  }
}
