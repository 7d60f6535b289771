// Stand-in for the platform's Kotlin UI DSL: panels of rows of cells, built as plain Swing panels.
package com.intellij.ui.dsl.builder

import com.intellij.openapi.observable.properties.ObservableProperty
import com.intellij.openapi.ui.DialogPanel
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

fun panel(init: Panel.() -> Unit): DialogPanel = DialogPanel().also { Panel(it).init() }

class Panel(val component: JPanel) {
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
