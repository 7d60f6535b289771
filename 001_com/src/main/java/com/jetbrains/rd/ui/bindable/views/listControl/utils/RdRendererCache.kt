/*
 * Caches one tree-grid renderer per concrete control class name and uses it to build cell
 * components, falling back to a label when no renderer exists. The map is concurrent, but a lookup
 * and a store are separate steps, so two callers may both ask a control for a renderer.
 */
package com.jetbrains.rd.ui.bindable.views.listControl.utils

import com.intellij.ide.IdeBundle
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.ide.model.uiautomation.ControlVisibility
import com.jetbrains.rd.ui.bindable.getRenderer
import com.jetbrains.rd.ui.bindable.views.listControl.ITreeGridRenderer
import com.jetbrains.rd.ui.bindable.views.listControl.RdCellSettings
import java.util.concurrent.ConcurrentHashMap
import javax.swing.JComponent
import javax.swing.JLabel

class RdRendererCache {
    private val myCache = ConcurrentHashMap<String, ITreeGridRenderer<BeControl>>()

    private fun getClassName(key: Class<*>): String {
        return key.name
    }

    /**
     * On a miss the control is asked for a renderer; a null answer is not stored, so later calls
     * for that class ask again.
     */
    fun getByKey(control: BeControl): ITreeGridRenderer<BeControl>? {
        val className = getClassName(control::class.java)
        var treeRenderer = myCache[className]
        if (treeRenderer != null) {
            return treeRenderer
        }
        treeRenderer = control.getRenderer()
        if (treeRenderer != null) {
            myCache[className] = treeRenderer
        }
        return treeRenderer
    }

    fun getComponent(control: BeControl, table: JComponent?, settings: RdCellSettings): JComponent {
        val renderer = getByKey(control)
        val c = renderer?.reset(table, control, settings)
        // A missing visibility value counts as visible, and only Visible leaves the component
        // shown.
        val isVisible = control.visible.valueOrNull ?: ControlVisibility.Visible
        c?.isVisible = isVisible == ControlVisibility.Visible
        return c ?: JLabel(IdeBundle.message("name.invalid"))
    }

    fun resetCounter() {
        myCache.forEach { (_, u) ->
            u.resetCounter()
        }
    }

    /**
     * False for a null control or for a control class that has no renderer.
     */
    fun isEditable(it: BeControl?): Boolean {
        return if (it != null) getByKey(it)?.containsEditor(it) ?: false
        else false
    }

}
