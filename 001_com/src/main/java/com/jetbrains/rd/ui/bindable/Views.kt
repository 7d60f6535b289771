package com.jetbrains.rd.ui.bindable

import com.intellij.openapi.actionSystem.AnAction
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.rd.ui.bindable.views.listControl.IActionOwner
import com.jetbrains.rd.ui.bindable.views.listControl.IRendererOwner
import com.jetbrains.rd.ui.bindable.views.listControl.ITreeGridRenderer
import com.jetbrains.rd.util.lifetime.Lifetime
import javax.swing.JComponent

/** The component of a control, built by the binder registered for its class. */
fun getView(control: BeControl, lifetime: Lifetime): JComponent {
    val binder = ViewRegistry.getBinder(control) ?: error("No view binder is registered for ${control.javaClass.name}")
    return binder.bind(control, lifetime)
}

@JvmName("getViewOf")
fun BeControl.getView(lifetime: Lifetime): JComponent = getView(this, lifetime)

/** The action of a control whose binder offers one, else null. */
@Suppress("UNCHECKED_CAST")
fun BeControl.getAction(lifetime: Lifetime): AnAction? =
    (ViewRegistry.getBinder(this) as? IActionOwner<BeControl>)?.getAction(lifetime, this)

/** The cell renderer of a control: its binder's, else the one registered for its class, else null. */
@Suppress("UNCHECKED_CAST")
fun BeControl.getRenderer(): ITreeGridRenderer<BeControl>? =
    (ViewRegistry.getBinder(this) as? IRendererOwner<BeControl>)?.getRenderer(this) ?: ViewRegistry.createRenderer(this)
