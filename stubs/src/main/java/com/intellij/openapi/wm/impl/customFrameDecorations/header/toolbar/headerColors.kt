// Stand-in for the platform's colours of the main toolbar's header buttons.
package com.intellij.openapi.wm.impl.customFrameDecorations.header.toolbar

import java.awt.Color
import javax.swing.JComponent
import javax.swing.UIManager

/** The background of a header button in the pop state: pushed (-1) darker than hovered. */
fun JComponent.getHeaderBackgroundColor(state: Int): Color? =
  (UIManager.getColor("MainToolbar.Dropdown.hoverBackground") ?: Color(0xDFE1E5)).let { if (state < 0) it.darker() else it }
