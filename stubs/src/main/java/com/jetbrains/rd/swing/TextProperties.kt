// Stand-in for the protocol library's Swing bindings: a text component's text as a property.
package com.jetbrains.rd.swing

import com.jetbrains.rd.util.reactive.IPropertyView
import com.jetbrains.rd.util.reactive.Property
import javax.swing.event.DocumentEvent
import javax.swing.event.DocumentListener
import javax.swing.text.JTextComponent

/** The text of this component; it changes with every edit of the component's document. */
fun JTextComponent.textProperty(): IPropertyView<String> {
    val property = Property(text)
    document.addDocumentListener(object : DocumentListener {
        override fun insertUpdate(e: DocumentEvent) = update()
        override fun removeUpdate(e: DocumentEvent) = update()
        override fun changedUpdate(e: DocumentEvent) = update()
        private fun update() = property.set(text)
    })
    return property
}
