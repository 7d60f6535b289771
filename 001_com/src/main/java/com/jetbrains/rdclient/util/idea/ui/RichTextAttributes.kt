package com.jetbrains.rdclient.util.idea.ui

import com.intellij.ui.SimpleTextAttributes
import com.jetbrains.rd.ide.model.RichTextPart
import java.awt.Color

/** The part's font style and colour as text attributes; no colour means the default one. */
fun RichTextPart.toSimpleTextAttributes(): SimpleTextAttributes =
  SimpleTextAttributes(fontStyle and (SimpleTextAttributes.STYLE_BOLD or SimpleTextAttributes.STYLE_ITALIC), foreground?.let { Color(it, true) })
