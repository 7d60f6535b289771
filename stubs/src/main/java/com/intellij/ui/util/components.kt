// Stand-in for the platform's component size helpers.
package com.intellij.ui.util

import java.awt.Dimension
import javax.swing.JComponent

var JComponent.minimumWidth: Int
  get() = minimumSize.width
  set(value) {
    minimumSize = Dimension(value, minimumSize.height)
  }
