package com.jetbrains.rider.ui.components

import com.intellij.openapi.ui.ComboBox
import com.intellij.ui.SimpleListCellRenderer

object ComponentFactories {
    /** A combo of the items, each shown as the text describe gives it. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> simpleCombo(items: List<T>, describe: (T) -> String): ComboBox<T> =
        ComboBox((items as List<Any>).toTypedArray() as Array<T>).apply { renderer = SimpleListCellRenderer.create("") { describe(it) } }
}
