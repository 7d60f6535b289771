/*
 * Handles clicks on links inside rendered documentation. When isGotoDeclarationEvent() holds, the
 * link is navigated through DocumentationManager.navigateInlineLink. Otherwise it is opened
 * through activateInlineLink at a popup position computed from the click. Both branches get the
 * documentation target from the rendered item, and only when the manager asks for it.
 */
package com.jetbrains.rdclient.quickDoc.mixproj

import com.intellij.codeInsight.documentation.render.DocRenderLinkActivationHandler
import com.intellij.codeInsight.documentation.render.DocRenderer
import com.intellij.lang.documentation.ide.impl.DocumentationManager
import com.intellij.platform.backend.documentation.DocumentationTarget
import javax.swing.event.HyperlinkEvent

/**
 * Activates links in rendered documentation, resolving the target through the rendered item.
 */
internal object MixingProjectingDocRenderLinkActivationHandler : DocRenderLinkActivationHandler {
  override fun activateLink(
    event: HyperlinkEvent,
    renderer: DocRenderer,
  ) {
    val editor = renderer.item.editor
    // With no location, or no project on the editor, the click does nothing.
    val location = getLocation(event) ?: return
    val linkUrl = event.description
    val project = editor.project ?: return
    val documentationManager = DocumentationManager.getInstance(project)
    if (isGotoDeclarationEvent()) {
      documentationManager.navigateInlineLink(linkUrl, { inlineTargetOf(renderer) })
    } else {
      documentationManager.activateInlineLink(linkUrl, renderer.item::getInlineDocumentationTarget, editor, popupPosition(location, renderer))
    }
  }

  private fun inlineTargetOf(
    renderer: DocRenderer,
  ): DocumentationTarget? {
    // Delegates to the item, so the result can be null.
    return renderer.item.inlineDocumentationTarget
  }
}
