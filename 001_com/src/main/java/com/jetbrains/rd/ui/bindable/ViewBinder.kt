package com.jetbrains.rd.ui.bindable

import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.rd.util.lifetime.Lifetime
import javax.swing.JComponent

/** Builds the Swing component of a control model; the component follows the model while the lifetime lasts. */
interface ViewBinder<T : BeControl> {
    fun bind(viewModel: T, lifetime: Lifetime): JComponent
}
