// Stand-in for the platform's Kotlin UI DSL: panels of rows of cells, built as plain Swing panels.
package com.intellij.ui.dsl.builder

import com.intellij.openapi.observable.properties.ObservableProperty
import com.intellij.openapi.ui.ComboBox
import com.intellij.openapi.ui.DialogPanel
import com.intellij.openapi.ui.TextFieldWithBrowseButton
import com.intellij.openapi.ui.ValidationInfo
import com.intellij.ui.components.ActionLink
import javax.swing.BorderFactory
import javax.swing.Icon
import javax.swing.JRadioButton
import javax.swing.event.DocumentEvent
import javax.swing.event.DocumentListener
import javax.swing.text.JTextComponent
import java.awt.BorderLayout
import java.awt.FlowLayout
import java.awt.event.ActionEvent
import javax.swing.JButton
import javax.swing.JComponent
import javax.swing.JEditorPane
import javax.swing.JLabel
import javax.swing.JPanel
import javax.swing.event.HyperlinkEvent

sealed interface Align
enum class AlignX : Align { LEFT, CENTER, RIGHT, FILL }
enum class AlignY : Align { TOP, CENTER, BOTTOM, FILL }
enum class RightGap { SMALL, COLUMNS }
enum class RowLayout { INDEPENDENT, LABEL_ALIGNED, PARENT_GRID }

fun panel(init: Panel.() -> Unit): DialogPanel = DialogPanel().also { building(it) { Panel(it).init() } }

class Panel(val component: JPanel) {
  /** A panel nested in this one. */
  fun panel(init: Panel.() -> Unit): Panel =
    Panel(JPanel().apply { layout = javax.swing.BoxLayout(this, javax.swing.BoxLayout.Y_AXIS) }).also { it.init(); component.add(it.component) }

  /** Rows whose radio buttons form one group. */
  fun buttonsGroup(title: String? = null, init: Panel.() -> Unit): ButtonsGroup = ButtonsGroup().also { group -> group.building { init() } }

  fun customizeSpacingConfiguration(spacingConfiguration: SpacingConfiguration, init: Panel.() -> Unit) = init()

  fun row(label: String? = null, init: Row.() -> Unit): Row =
    Row().also { row -> label?.let { row.label(it) }; row.init(); component.add(row.component) }
}

private fun <T> ObservableProperty<T>.bind(apply: (T) -> Unit) {
  apply(get())
  afterChange { apply(it) }
}

class Row {
  val component = JPanel(FlowLayout(FlowLayout.LEFT, 0, 0))
  var rowLayout: RowLayout = RowLayout.INDEPENDENT; private set

  fun <T : JComponent> cell(component: T): Cell<T> = Cell(component).also { this.component.add(component) }

  fun label(text: String): Cell<JLabel> = cell(JLabel(text))

  fun text(text: String): Cell<JEditorPane> = cell(JEditorPane("text/html", text).apply { isEditable = false })

  /** A comment; its links run the action. */
  fun comment(text: String, action: (HyperlinkEvent) -> Unit = {}): Cell<JEditorPane> =
    text(text).applyToComponent { addHyperlinkListener { if (it.eventType == HyperlinkEvent.EventType.ACTIVATED) action(it) } }

  fun button(text: String, actionListener: (ActionEvent) -> Unit): Cell<JButton> =
    cell(JButton(text).apply { addActionListener { actionListener(it) } })

  fun placeholder(): Placeholder = Placeholder().also { component.add(it.panel) }

  fun layout(rowLayout: RowLayout): Row = apply { this.rowLayout = rowLayout }

  fun visibleIf(predicate: ObservableProperty<Boolean>): Row = apply { predicate.bind { component.isVisible = it } }

  /** A radio button of the buttons group being built, standing for the value. */
  fun radioButton(text: String, value: Any? = null): Cell<JRadioButton> =
    cell(JRadioButton(text)).also { buildingGroup.get()?.add(it.component, value) }

  fun icon(icon: Icon): Cell<JLabel> = cell(JLabel(icon))

  fun textFieldWithBrowseButton(browseDialogTitle: String? = null): Cell<TextFieldWithBrowseButton> =
    cell(TextFieldWithBrowseButton(browseDialogTitle))

  fun <T> comboBox(items: Collection<T>): Cell<ComboBox<T>> = cell(ComboBox<T>().apply { items.forEach(::addItem) })

  fun link(text: String, action: (ActionEvent) -> Unit): Cell<ActionLink> = cell(ActionLink(text) { action(it) })

  fun topGap(topGap: TopGap): Row = apply {
    component.border = BorderFactory.createEmptyBorder(if (topGap == TopGap.SMALL) 6 else 12, 0, 0, 0)
  }
}

class Cell<out T : JComponent>(val component: T) {
  var align: Align? = null; private set
  var isResizableColumn = false; private set
  var rightGap: RightGap? = null; private set

  fun align(align: Align): Cell<T> = apply { this.align = align }

  fun resizableColumn(): Cell<T> = apply { isResizableColumn = true }

  fun gap(rightGap: RightGap): Cell<T> = apply { this.rightGap = rightGap }

  fun applyToComponent(task: T.() -> Unit): Cell<T> = apply { component.task() }

  fun enabledIf(predicate: ObservableProperty<Boolean>): Cell<T> = apply { predicate.bind { component.isEnabled = it } }

  /** Calls the listener when the text of the cell's text field changes. */
  fun onChanged(listener: (T) -> Unit): Cell<T> = apply {
    val field = (component as? TextFieldWithBrowseButton)?.textField ?: component as? JTextComponent ?: return@apply
    field.document.addDocumentListener(object : DocumentListener {
      override fun insertUpdate(e: DocumentEvent) = listener(component)
      override fun removeUpdate(e: DocumentEvent) = listener(component)
      override fun changedUpdate(e: DocumentEvent) = listener(component)
    })
  }

  /** Checks the cell's input when the dialog is confirmed. */
  fun validationOnApply(validation: (T) -> ValidationInfo?): Cell<T> = apply {
    buildingPanel.get()?.validationCallbacks?.add { validation(component) }
  }
}

/** A slot in a row whose component can be replaced, or removed with null. */
class Placeholder {
  val panel = JPanel(BorderLayout())

  var component: JComponent? = null
    set(value) {
      field = value
      panel.removeAll()
      value?.let { panel.add(it, BorderLayout.CENTER) }
      panel.revalidate()
    }

  fun align(align: Align): Placeholder = this

  fun resizableColumn(): Placeholder = this

  fun visibleIf(predicate: ObservableProperty<Boolean>): Placeholder = apply { predicate.bind { panel.isVisible = it } }
}
