/*
 * Shows and edits an integer BeSpinner model through a JBIntSpinner. reset copies the bounds and
 * value from the model. For editor instances only, it then installs a change listener that writes
 * the spinner's number back into the model. The listener is stored as a client property keyed by
 * BeSpinner's class, so the next reset can detach it before loading new values.
 */
package com.jetbrains.rd.ui.bindable.views.listControl.renderers

import com.intellij.ide.ui.UINumericRange
import com.intellij.ui.JBIntSpinner
import com.intellij.util.ui.JBUI
import com.jetbrains.ide.model.uiautomation.BeSpinner
import com.jetbrains.rd.ui.bindable.views.listControl.RdCellSettings
import com.jetbrains.rd.util.lifetime.Lifetime
import javax.swing.JComponent
import javax.swing.event.ChangeEvent
import javax.swing.event.ChangeListener

class BeSpinnerRenderer : RdMultiRenderer<JBIntSpinner, BeSpinner>() {
    /**
     * The initial range starts at 0 with full Int bounds; reset narrows it to the model's min and
     * max.
     */
    override fun getNewInstance(isEditor: Boolean, model: BeSpinner) = JBIntSpinner(UINumericRange(0, Int.MIN_VALUE, Int.MAX_VALUE)).apply {
        border = JBUI.Borders.empty()
    }

    override fun addUpdate(element: BeSpinner, lifetime: Lifetime, update: () -> Unit) {
        element.value.change.advise(lifetime) { fireUpdate(update, it) }
    }

    override fun reset(component: JComponent?, value: BeSpinner, settings: RdCellSettings): JBIntSpinner {
        val element = getElement(settings.isEditor, value).apply {
            // Editor components are reused, so the write-back to the model reset before goes first.
            (getClientProperty(BeSpinner::class.java) as? ChangeListener)?.let { removeChangeListener(it) }
            setMax(value.maxValue)
            setMin(value.minValue)
            // The value is loaded while no write-back listener is attached, so setting it does not
            // echo into the model.
            number = value.value.value
            if (settings.isEditor)
                putClientProperty(BeSpinner::class.java, ChangeListener { pushSpinnerValue(value, this, it) }.also { addChangeListener(it) })
            toolTipText = value.tooltip.value
        }

        return element
    }

    private fun fireUpdate(update: () -> Unit, it: Int) {
        update()
    }

    override fun isEditable() = true

    override fun containsEditor(model: BeSpinner) = true

    /**
     * Copies the spinner's current number into the model property; the event itself is ignored.
     */
    private fun pushSpinnerValue(spinner: BeSpinner, spinner1: JBIntSpinner, event: ChangeEvent?) {
        spinner.value.set(spinner1.number)
    }
}
