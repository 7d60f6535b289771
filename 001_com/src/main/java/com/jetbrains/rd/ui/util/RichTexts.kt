package com.jetbrains.rd.ui.util

import com.jetbrains.rd.ide.model.RichTextModel

/** The plain text of a rich text: its parts' texts, in order. */
fun RichTextModel.toText(): String = parts.joinToString("") { it.text }
