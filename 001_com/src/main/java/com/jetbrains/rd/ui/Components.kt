package com.jetbrains.rd.ui

import java.awt.Dimension
import javax.swing.JComponent

/** Lets a layout narrow the component below its preferred width, so it fills the width it gets without overflowing it. */
fun <T : JComponent> T.fillWidthButDoNotOverflow(): T = apply { minimumSize = Dimension(0, minimumSize.height) }
