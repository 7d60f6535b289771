package com.jetbrains.rdclient.util.idea.ui

import com.intellij.ui.SimpleColoredComponent
import com.intellij.ui.SimpleTextAttributes
import com.jetbrains.rd.ide.model.RichTextModel
import java.awt.Color

/** Appends a run; without attributes it is plain. */
fun SimpleColoredComponent.append(text: String, attributes: SimpleTextAttributes?) =
    append(text, attributes ?: SimpleTextAttributes.REGULAR_ATTRIBUTES)

/** The rich text as HTML: bold and italic runs marked, coloured runs in their colour, others in the default colour. */
fun RichTextModel.toRichText(defaultForeground: Color): String = parts.joinToString("") { part ->
    val color = Color(part.foreground ?: defaultForeground.rgb)
    var text = "<span style=\"color:#%06x\">%s</span>".format(color.rgb and 0xFFFFFF, part.text.replace("&", "&amp;").replace("<", "&lt;"))
    if (part.fontStyle and 1 != 0) text = "<b>$text</b>"
    if (part.fontStyle and 2 != 0) text = "<i>$text</i>"
    text
}
