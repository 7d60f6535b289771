package com.jetbrains.rider.ui.themes

import java.awt.Color
import javax.swing.UIManager

object RiderTheme {
    /** The header background that stands out from the panel below. */
    val contrastHeaderBackground: Color get() = UIManager.getColor("Panel.background")?.darker() ?: Color(0xEBECF0)
}
