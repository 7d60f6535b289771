// Stand-in for the platform's panel built by the UI DSL.
package com.intellij.openapi.ui

import javax.swing.BoxLayout
import javax.swing.JPanel

open class DialogPanel : JPanel() {
  init {
    layout = BoxLayout(this, BoxLayout.Y_AXIS)
  }

  /** What the bound cells write back to their properties. */
  val applyCallbacks = mutableListOf<() -> Unit>()
  /** The checks of the cells, each null when its input is fine. */
  val validationCallbacks = mutableListOf<() -> ValidationInfo?>()

  fun apply() = applyCallbacks.forEach { it() }

  fun validateAll(): List<ValidationInfo> = validationCallbacks.mapNotNull { it() }
}
