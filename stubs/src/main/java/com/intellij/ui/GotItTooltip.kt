// Stand-in for the platform's "got it" tooltip: the popup is drawn by the host's UI, so showing it
// records it on its owner and computes its point; a tooltip already dismissed under its id stays hidden.
package com.intellij.ui

import com.intellij.openapi.ui.popup.Balloon
import java.awt.Component
import java.awt.Point
import javax.swing.JComponent

class GotItTooltip(val id: String, val text: String) {
  var header: String = ""; private set
  var buttonLabel: String = ""; private set
  var secondaryButton: String? = null; private set
  var position: Balloon.Position = Balloon.Position.below; private set
  var point: Point? = null; private set
  private var gotItAction: () -> Unit = {}

  fun withHeader(header: String) = apply { this.header = header }
  fun withGotItButtonAction(action: () -> Unit) = apply { gotItAction = action }
  fun withButtonLabel(label: String) = apply { buttonLabel = label }
  fun withSecondaryButton(label: String) = apply { secondaryButton = label }
  fun withPosition(position: Balloon.Position) = apply { this.position = position }

  fun show(component: JComponent, pointProvider: (Component, Balloon) -> Point) {
    if (id in dismissed) return
    point = pointProvider(component, object : Balloon {})
    component.putClientProperty(GotItTooltip::class.java, this)
  }

  /** The user pressed the main button: the action runs and the tooltip is not shown again. */
  fun gotIt() {
    dismissed.add(id)
    gotItAction()
  }

  companion object {
    private val dismissed = HashSet<String>()
  }
}
