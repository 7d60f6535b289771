package com.jetbrains.rider.settings.inspections

import com.intellij.openapi.options.SearchableConfigurable
import com.intellij.ui.CheckboxTree
import com.intellij.ui.CheckedTreeNode
import com.intellij.ui.FilterComponent
import com.intellij.ui.components.JBScrollPane
import com.jetbrains.rider.settings.IRiderViewModelConfigurable
import java.awt.BorderLayout
import javax.swing.JComponent
import javax.swing.JPanel
import javax.swing.tree.DefaultTreeModel

/**
 * The inspection severity page of one language: a filter over the tree of the backend's inspections.
 */
open class RiderInspectionsConfigurable(val language: String) : SearchableConfigurable, IRiderViewModelConfigurable {
    private val root = CheckedTreeNode()
    private val tree by lazy { CheckboxTree(RiderInspectionTreeRenderer(filter), root) }
    private val filter: FilterComponent = object : FilterComponent("INSPECTIONS_FILTER_HISTORY", 10) {
        override fun filter() = tree.repaint()
    }

    override val reSharperPagesId: Iterable<String> get() = listOf("CodeInspectionSeverity$language")

    override fun getId() = "InspectionSeverity.$language"

    override fun getDisplayName() = language

    /** The tree's rows: groups, inspections and settings of the backend's page, under their parents. */
    fun addRow(parent: CheckedTreeNode?, row: Any): CheckedTreeNode =
        CheckedTreeNode(row).also { (parent ?: root).add(it); (tree.model as DefaultTreeModel).reload() }

    override fun createComponent(): JComponent {
        return JPanel(BorderLayout()).apply {
            add(filter, BorderLayout.NORTH)
            add(JBScrollPane(tree), BorderLayout.CENTER)
        }
    }

    override fun isModified() = false

    override fun apply() {}
}
