/*
 * Finds the documentation target for a rendered doc comment. It asks the project's
 * IdeDocumentationTargetProvider for inline-doc targets at the first non-whitespace offset after
 * the comment's highlighter, and keeps only the first target.
 */
package com.jetbrains.rdclient.quickDoc.mixproj

import com.intellij.codeInsight.documentation.render.DocRenderItem
import com.intellij.codeInsight.documentation.render.InlineDocumentationFinder
import com.intellij.lang.documentation.ide.IdeDocumentationTargetProvider
import com.intellij.platform.backend.documentation.DocumentationTarget
import com.intellij.psi.util.PsiEditorUtil
import com.intellij.util.text.CharArrayUtil

/**
 * Looks up the inline documentation target through the project's documentation target provider.
 */
class MixingProjectingInlineDocumentationFinder: InlineDocumentationFinder {
  override fun getInlineDocumentationTarget(
    item: DocRenderItem
  ): DocumentationTarget? {
    // An invalid highlighter has no usable offsets, so no target is looked up.
    if (!item.highlighter.isValid) return null

    // Skip whitespace after the rendered comment
    val endOffset = CharArrayUtil.shiftForward(item.highlighter.document.text, item.highlighter.endOffset, " \t\r\n")

    val targets =
      item.editor.project?.let {
        // A null project gives null targets and therefore a null result.
        IdeDocumentationTargetProvider.getInstance(it).documentationTargetsForInlineDoc(item.editor, PsiEditorUtil.getPsiFile(item.editor), endOffset)
      }

    return targets?.firstOrNull()
  }
}
