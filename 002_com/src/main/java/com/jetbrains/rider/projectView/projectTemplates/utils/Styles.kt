package com.jetbrains.rider.projectView.projectTemplates.utils

import com.intellij.ui.dsl.builder.Cell
import javax.swing.JButton

/** The button drawn as the dialog's default one. */
fun Cell<JButton>.defaultStyle(): Cell<JButton> = applyToComponent { putClientProperty("JButton.buttonType", "default") }
