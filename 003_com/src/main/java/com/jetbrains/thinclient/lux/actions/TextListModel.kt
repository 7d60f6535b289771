/*
 * Collects the trimmed text of draw-text operations rendered by the holder's panel during one
 * forced repaint into a Swing list model, in draw order.
 */
package com.jetbrains.thinclient.lux.actions

import com.jetbrains.rd.ide.model.LxDrawOperation
import com.jetbrains.rd.ide.model.LxDrawTextCommand
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.thinclient.lux.holders.LuxFrontendComponentHolder
import com.jetbrains.thinclient.lux.rendering.LuxRendererListener

import javax.swing.AbstractListModel

class TextListModel(holder: LuxFrontendComponentHolder) : AbstractListModel<String>() {
    private val allText = mutableListOf<String>()
    override fun getSize(): Int {
        return allText.size
    }
    override fun getElementAt(index: Int): String {
        return allText[index]
    }

    init {
        val listener = object : LuxRendererListener {
            override fun afterDrawOperationAppliedOnBuffer(operation: LxDrawOperation) {
                // Non-text commands yield null here and are skipped; whitespace-only text trims to
                // empty and is also skipped.
                val text = (operation.command as? LxDrawTextCommand)?.text?.trim()
                if (text != null && text.isNotEmpty()) {
                    allText.add(text)
                    // Notifies list views that one row was appended at the new last index, e.g.
                    // index 2 when size becomes 3.
                    fireIntervalAdded(this, allText.size - 1, allText.size - 1)
                }
            }
        }
        val definition = LifetimeDefinition()
        holder.panel.addRendererListener(definition, listener)
        // Text is collected only during the forced repaint; the listener is dropped afterwards
        holder.panel.forceHostToRepaint {
            definition.terminate()
        }
    }
}
