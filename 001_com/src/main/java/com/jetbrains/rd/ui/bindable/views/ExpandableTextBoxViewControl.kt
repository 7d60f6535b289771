/*
 * Binds a BeExpandableTextBox to an ExpandableTextField. Text flows both ways through a single
 * shared UpdateFlag, while the placeholder, validation result and enabled state flow only from the
 * model to the field.
 */
package com.jetbrains.rd.ui.bindable.views

import com.intellij.ui.components.fields.ExpandableTextField
import com.jetbrains.ide.model.uiautomation.BeExpandableTextBox
import com.jetbrains.ide.model.uiautomation.ValidationTrigger
import com.jetbrains.rd.swing.textProperty
import com.jetbrains.rd.ui.bedsl.extensions.UpdateFlag
import com.jetbrains.rd.ui.bedsl.extensions.ignoreOnReentrancy
import com.jetbrains.rd.ui.bindable.ViewBinder
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdclient.ui.bindableUi.views.utils.applyValidationResult
import javax.swing.JComponent

class ExpandableTextBoxViewControl : ViewBinder<BeExpandableTextBox> {
    override fun bind(viewModel: BeExpandableTextBox, lifetime: Lifetime): JComponent {
        val field = ExpandableTextField()

        // Two-way binding: model text is shown in the field, and typed text is pushed to the model.
        val updating = UpdateFlag()
        // The comparison skips the assignment when the field already shows the model value.
        viewModel.text.advise(lifetime) { s -> updating.ignoreOnReentrancy { if (field.text != s) field.text = s } }

        field.textProperty().change.advise(lifetime) { s ->
            updating.ignoreOnReentrancy { viewModel.text.value = s }
        }

        // view supplies a lifetime for each value, but only the result itself is used.
        viewModel.validationResult.view(lifetime) { _, validationResult ->
            field.applyValidationResult(validationResult)
        }

        viewModel.placeholder.advise(lifetime) { s ->
            field.emptyText.text = s
            // The field is repainted so the new placeholder shows at once.
            field.repaint()
        }

        viewModel.enabled.advise(lifetime) {
            field.isEnabled = it
            // Every change to enabled also asks the model to revalidate, with the ValueChanged
            // trigger.
            viewModel.revalidate.fire(ValidationTrigger.ValueChanged)
        }

        return field

    }
}
