package com.jetbrains.rd.ui.bindable.views.listControl.renderers

import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.rd.ui.bindable.views.listControl.ITreeGridRenderer
import com.jetbrains.rd.util.lifetime.Lifetime
import javax.swing.JComponent

/**
 * A renderer that hands out one component per cell within a pass, so that cells drawn in the same
 * pass (a row of a grid, or controls nested in one another) never share a component. Components
 * are kept and handed out again after [resetCounter]; editors and viewers are kept apart.
 */
abstract class RdMultiRenderer<C : JComponent, M : BeControl> : ITreeGridRenderer<M> {
    private val viewers = ArrayList<C>()
    private val editors = ArrayList<C>()
    private var viewerCounter = 0
    private var editorCounter = 0

    abstract fun getNewInstance(isEditor: Boolean, model: M): C

    fun getElement(isEditor: Boolean, model: M): C {
        val pool = if (isEditor) editors else viewers
        val index = if (isEditor) editorCounter++ else viewerCounter++
        return pool.getOrNull(index) ?: getNewInstance(isEditor, model).also { pool.add(it) }
    }

    override fun addUpdate(element: M, lifetime: Lifetime, update: () -> Unit) {}

    override fun resetCounter() {
        viewerCounter = 0
        editorCounter = 0
    }
}
