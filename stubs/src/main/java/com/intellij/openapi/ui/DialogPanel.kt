// Stand-in for the platform's panel built by the UI DSL.
package com.intellij.openapi.ui

import javax.swing.BoxLayout
import javax.swing.JPanel

open class DialogPanel : JPanel() {
  init {
    layout = BoxLayout(this, BoxLayout.Y_AXIS)
  }
}
