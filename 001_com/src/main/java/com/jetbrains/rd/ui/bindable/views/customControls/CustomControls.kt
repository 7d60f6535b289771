package com.jetbrains.rd.ui.bindable.views.customControls

import com.intellij.openapi.editor.ex.EditorEx
import com.jetbrains.ide.model.uiautomation.BeEditorComboBox
import com.jetbrains.rd.ui.bedsl.extensions.UpdateFlag
import com.jetbrains.rd.ui.bedsl.extensions.ignoreOnReentrancy
import com.jetbrains.rd.ui.bindable.views.utils.bindDefaultProperties
import com.jetbrains.rd.util.lifetime.Lifetime
import java.awt.BorderLayout
import java.awt.event.ActionListener
import javax.swing.BorderFactory
import javax.swing.DefaultComboBoxModel
import javax.swing.JComboBox
import javax.swing.JPanel

/** An editable combo box whose items and text follow the model, and whose typed or chosen text goes to it. */
class EditorComboBox(private val lifetime: Lifetime) : JComboBox<String>() {
    private val updating = UpdateFlag()

    fun init(model: BeEditorComboBox) {
        isEditable = true
        model.bindDefaultProperties(lifetime, this)
        model.items.advise(lifetime) { items ->
            updating.ignoreOnReentrancy {
                this.model = DefaultComboBoxModel(items.toTypedArray())
                selectedItem = model.text.value
            }
        }
        model.text.advise(lifetime) { text -> updating.ignoreOnReentrancy { selectedItem = text } }
        val listener = ActionListener { updating.ignoreOnReentrancy { model.text.set(selectedItem?.toString().orEmpty()) } }
        addActionListener(listener)
        lifetime.onTermination { removeActionListener(listener) }
    }
}

/** A text field made of an editor that can be swapped at any time. */
class SynchronizedEditorTextField(hasBorder: Boolean) : JPanel(BorderLayout()) {
    init {
        border = if (hasBorder) BorderFactory.createEtchedBorder() else BorderFactory.createEmptyBorder()
    }

    var editor: EditorEx? = null
        set(value) {
            field?.let { remove(it.component) }
            field = value
            value?.let { add(it.component, BorderLayout.CENTER) }
            revalidate()
            repaint()
        }
}
