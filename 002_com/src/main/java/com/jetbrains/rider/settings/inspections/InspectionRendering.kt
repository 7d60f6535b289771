package com.jetbrains.rider.settings.inspections

import com.intellij.ui.SimpleColoredComponent
import com.intellij.ui.SimpleTextAttributes

/** Appends the text with each case-insensitive match of the filter in bold. */
fun SimpleColoredComponent.appendWithFilter(filter: String?, text: String, attributes: SimpleTextAttributes) {
    if (filter.isNullOrEmpty()) return append(text, attributes)
    val matched = SimpleTextAttributes(attributes.style or SimpleTextAttributes.STYLE_BOLD, attributes.fgColor)
    var start = 0
    while (true) {
        val index = text.indexOf(filter, start, ignoreCase = true)
        if (index < 0) break
        if (index > start) append(text.substring(start, index), attributes)
        append(text.substring(index, index + filter.length), matched)
        start = index + filter.length
    }
    if (start < text.length) append(text.substring(start), attributes)
}
