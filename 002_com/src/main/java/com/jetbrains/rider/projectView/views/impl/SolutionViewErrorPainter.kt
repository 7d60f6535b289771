/*
 * Paints marks on the scroll bar beside a solution tree, one per row. A row gets a stripe when its
 * node's text attributes use a wavy underline, and the stripe takes that underline's color.
 * Expanded directory rows get no stripe.
 */
package com.jetbrains.rider.projectView.views.impl

import com.intellij.ide.projectView.impl.nodes.PsiDirectoryNode
import com.intellij.ide.util.treeView.PresentableNodeDescriptor
import com.intellij.openapi.editor.colors.EditorColorsManager
import com.intellij.openapi.editor.markup.EffectType
import com.intellij.ui.stripe.ErrorStripe
import com.intellij.ui.stripe.ErrorStripePainter
import com.intellij.ui.stripe.TreeUpdater
import com.jetbrains.rider.projectView.views.SolutionViewEntityOwner
import com.jetbrains.rider.projectView.workspace.getVirtualFileAsContentRoot

import javax.swing.JScrollPane
import javax.swing.JTree

class SolutionViewErrorPainter(scrollPane: JScrollPane, private val tree: JTree) : TreeUpdater<ErrorStripePainter>(ErrorStripePainter(true), scrollPane, tree) {
    override fun update(painter: ErrorStripePainter, index: Int, value: Any?) {
        // Replaces the row's raw value with its computed stripe, or null, before the base class
        // handles it.
        super.update(painter, index, errorStripeFor(value, tree.isExpanded(index)))
    }

    private fun errorStripeFor(value: Any?, expanded: Boolean): ErrorStripe? {
        // An expanded folder's row is left blank; once collapsed, the same folder is checked for a
        // stripe like any other node.
        if (expanded && isDirectoryNode(value)) {
            return null
        }
        else if (value is PresentableNodeDescriptor<*>) {
            val presentation = value.presentation
            val textAttributesKey = presentation.textAttributesKey
            if (textAttributesKey != null) {
                val attributes = EditorColorsManager.getInstance().globalScheme.getAttributes(textAttributesKey)
                // Only a wave-underscore effect in the global color scheme yields a stripe; any
                // other effect, or missing attributes, gives null.
                if (attributes != null && EffectType.WAVE_UNDERSCORE == attributes.effectType) {
                    return ErrorStripe.create(attributes.effectColor, 1)
                }
            }
        }
        return null
    }

    private fun isDirectoryNode(value: Any?) : Boolean {
        if (value is PsiDirectoryNode){
            return true
        }
        if (value is SolutionViewEntityOwner){
            val entity = value.entity
            if (entity != null){
                // An entity node counts as a directory only when its content-root virtual file
                // exists and is a directory; a null file gives false.
                return entity.getVirtualFileAsContentRoot()?.isDirectory ?: false
            }
        }
        return false
    }

}
