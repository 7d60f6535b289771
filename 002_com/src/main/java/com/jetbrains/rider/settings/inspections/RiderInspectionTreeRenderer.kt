/*
 * Renders each node of the inspection checkbox tree by choosing label text and style from the type
 * of the node's user object. The current search filter is passed along with each label. Language,
 * custom and severity group nodes and setting nodes hide the checkbox. Only plain inspection nodes
 * show it, and string nodes also get the unlayered-setting icon.
 */
package com.jetbrains.rider.settings.inspections

import com.intellij.ui.CheckboxTree
import com.intellij.ui.CheckedTreeNode
import com.intellij.ui.FilterComponent
import com.intellij.ui.SimpleTextAttributes
import com.jetbrains.rider.model.InspectionCustomGroupModel
import com.jetbrains.rider.model.InspectionLanguageGroupModel
import com.jetbrains.rider.model.InspectionModelBase
import com.jetbrains.rider.model.InspectionSettingModelBase
import com.jetbrains.rider.model.InspectionSeverityGroupModel
import com.jetbrains.rider.settings.RiderSettingsDialog
import javax.swing.JTree

class RiderInspectionTreeRenderer constructor(private val mySearchComponent: FilterComponent) : CheckboxTree.CheckboxTreeCellRenderer() {
    override fun customizeRenderer(tree: JTree, value: Any, selected: Boolean, expanded: Boolean, leaf: Boolean, row: Int, hasFocus: Boolean) {
        super.customizeRenderer(tree, value, selected, expanded, leaf, row, hasFocus)
        // Values that are not CheckedTreeNode keep only the base renderer's output.
        val node = value as? CheckedTreeNode ?: return
        // A user object that matches no branch gets no extra text, and the checkbox visibility is
        // not changed for it.
        when (val obj = node.userObject) {
            is InspectionLanguageGroupModel -> {
                textRenderer.appendWithFilter(mySearchComponent.filter, obj.language.id, SimpleTextAttributes.REGULAR_BOLD_ATTRIBUTES)
                myCheckbox.isVisible = false
            }
            is InspectionCustomGroupModel -> {
                textRenderer.appendWithFilter(mySearchComponent.filter, obj.name, SimpleTextAttributes.REGULAR_BOLD_ATTRIBUTES)
                myCheckbox.isVisible = false
            }
            is InspectionSeverityGroupModel -> {
                textRenderer.appendWithFilter(mySearchComponent.filter, obj.groupName, SimpleTextAttributes.REGULAR_BOLD_ATTRIBUTES)
                myCheckbox.isVisible = false
            }
            is InspectionSettingModelBase -> {
                // A null value counts as disabled, the same as false, so the label is greyed.
                val isParentEnabled = obj.isEnabled.value == true
                val attributes = if (isParentEnabled) SimpleTextAttributes.REGULAR_ATTRIBUTES else SimpleTextAttributes.GRAYED_ATTRIBUTES
                textRenderer.appendWithFilter(mySearchComponent.filter, obj.inspectionName, attributes!!)
                myCheckbox.isVisible = false
            }
            is InspectionModelBase -> {
                textRenderer.appendWithFilter(mySearchComponent.filter, obj.inspectionName, SimpleTextAttributes.REGULAR_ATTRIBUTES)
                myCheckbox.isVisible = true
            }
            is String -> {
                // The icon is set only in this branch, so only string nodes get it here.
                textRenderer.icon = RiderSettingsDialog.unlayeredSettingIcon
                textRenderer.appendWithFilter(mySearchComponent.filter, obj, SimpleTextAttributes.REGULAR_BOLD_ATTRIBUTES)
                myCheckbox.isVisible = false
            }
        }
    }
}
