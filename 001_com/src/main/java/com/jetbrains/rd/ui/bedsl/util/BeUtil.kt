package com.jetbrains.rd.ui.bedsl.util

import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.rd.framework.base.RdBindableBase
import com.jetbrains.rd.util.reactive.IOptPropertyView
import com.jetbrains.rd.util.reactive.IPropertyView

object BeUtil {
    /**
     * Names a control within the tree of controls under [root]: the root's id, then the names of
     * the children that lead down to the control, e.g. "42/items/content". Null when the control
     * is not under the root.
     */
    fun getHierarchyId(control: BeControl, root: BeControl): String? =
        pathTo(control, root)?.let { (listOf(root.rdid.hash.toString()) + it).joinToString("/") }

    private fun pathTo(control: BeControl, node: Any?): List<String>? {
        if (node === control) return emptyList()
        val bindable = node as? RdBindableBase ?: return null
        for ((name, child) in bindable.bindableChildren) {
            for (value in valuesOf(child)) pathTo(control, value)?.let { return listOf(name) + it }
        }
        return null
    }

    private fun valuesOf(child: Any?): List<Any?> = when (child) {
        is IPropertyView<*> -> valuesOf(child.value)
        is IOptPropertyView<*> -> valuesOf(child.valueOrNull)
        is List<*> -> child.flatMap { valuesOf(it) }
        else -> listOf(child)
    }
}
