// Stand-in for the platform's handler of link clicks in rendered documentation.
package com.intellij.codeInsight.documentation.render

import java.awt.EventQueue
import java.awt.Point
import java.awt.Rectangle
import java.awt.event.InputEvent
import javax.swing.JEditorPane
import javax.swing.event.HyperlinkEvent

interface DocRenderLinkActivationHandler {
    fun activateLink(event: HyperlinkEvent, renderer: DocRenderer)

    /** Where the link is drawn in its text pane, or null when the event did not come from one. */
    fun getLocation(event: HyperlinkEvent): Rectangle? {
        val pane = event.source as? JEditorPane ?: return null
        val element = event.sourceElement ?: return null
        return pane.modelToView2D(element.startOffset)?.bounds
    }

    /** True when the click was made with the go-to-declaration modifier (Ctrl or Meta). */
    fun isGotoDeclarationEvent(): Boolean = (EventQueue.getCurrentEvent() as? InputEvent)?.let { it.isControlDown || it.isMetaDown } == true

    /** Below the link. */
    fun popupPosition(linkLocationWithinInlay: Rectangle, renderer: DocRenderer): Point =
        Point(linkLocationWithinInlay.x, linkLocationWithinInlay.y + linkLocationWithinInlay.height)
}
