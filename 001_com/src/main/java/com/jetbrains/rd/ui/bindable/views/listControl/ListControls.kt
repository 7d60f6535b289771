package com.jetbrains.rd.ui.bindable.views.listControl

import com.intellij.openapi.actionSystem.AnAction
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.rd.util.lifetime.Lifetime
import javax.swing.JComponent

/** A binder that also offers its control as an action. */
interface IActionOwner<T : BeControl> {
    fun getAction(lifetime: Lifetime, viewModel: T): AnAction?
}

/** A binder that also draws its control in grid and tree cells. */
interface IRendererOwner<T : BeControl> {
    fun getRenderer(viewModel: T): ITreeGridRenderer<T>
}

/** Draws controls of one kind in the cells of a grid or tree. */
interface ITreeGridRenderer<T : BeControl> {
    /** The component showing [value] in a cell of [component] (the grid or tree, if any). */
    fun reset(component: JComponent?, value: T, settings: RdCellSettings): JComponent

    /** Calls [update] when the model changes in a way that needs the cell drawn again. */
    fun addUpdate(element: T, lifetime: Lifetime, update: () -> Unit)

    fun isEditable(): Boolean

    fun containsEditor(model: T): Boolean

    /** Starts a new pass over the cells: the renderer's components may be handed out again. */
    fun resetCounter()
}

/** How one cell is drawn. A negative [row] means the cell is in no table row. */
data class RdCellSettings(
    val isEditor: Boolean = false,
    val isSelected: Boolean = false,
    val hasFocus: Boolean = false,
    val applyHighlighting: Boolean = false,
    val canBeOpaque: Boolean = true,
    val isEnabled: Boolean = true,
    val row: Int = -1
)

fun withOpacity(settings: RdCellSettings, canBeOpaque: Boolean): RdCellSettings = settings.copy(canBeOpaque = canBeOpaque)
