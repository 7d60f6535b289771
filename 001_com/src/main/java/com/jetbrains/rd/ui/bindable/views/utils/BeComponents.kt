package com.jetbrains.rd.ui.bindable.views.utils

import com.intellij.ui.SimpleColoredComponent
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.rd.ui.bindable.getView
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IOptPropertyView
import net.miginfocom.swing.MigLayout
import java.awt.BorderLayout
import java.awt.LayoutManager
import javax.swing.JPanel

/** The components the renderers build on. */
object BeComponents {
    fun getNewSCCInstance(isOpaque: Boolean): SimpleColoredComponent = SimpleColoredComponent().also { it.isOpaque = isOpaque }

    /** A layout without insets or gaps, so the children fill the cell. */
    fun getMigLayout(): LayoutManager = MigLayout("insets 0, gap 0, fill")

    fun getNewGridInstance(): JPanel = JPanel(getMigLayout())
}

/** A panel that holds the components of backend-built controls. */
open class BeControlsAccessibleJPanel(layout: LayoutManager) : JPanel(layout)

/** Shows the view of whatever control a property holds, swapping it when the property changes. */
class BeControlHost : BeControlsAccessibleJPanel(BorderLayout()) {
    fun bind(lifetime: Lifetime, control: IOptPropertyView<BeControl>) {
        isOpaque = false
        control.view(lifetime) { lt, content ->
            removeAll()
            add(content.getView(lt), BorderLayout.CENTER)
            revalidate()
            repaint()
        }
    }
}
