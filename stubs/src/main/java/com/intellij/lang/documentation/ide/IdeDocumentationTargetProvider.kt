// Stand-in for the platform's documentation targets of an editor place.
package com.intellij.lang.documentation.ide

import com.intellij.codeInsight.lookup.LookupElement
import com.intellij.lang.documentation.ide.impl.IdeDocumentationTargetProviderImpl
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.project.Project
import com.intellij.platform.backend.documentation.DocumentationTarget
import com.intellij.psi.PsiFile

interface IdeDocumentationTargetProvider {
    fun documentationTargets(editor: Editor, file: PsiFile, lookupElement: LookupElement): List<DocumentationTarget>

    fun documentationTargets(editor: Editor, file: PsiFile, offset: Int): List<DocumentationTarget>

    /** The targets of a rendered documentation comment that ends before the offset. */
    fun documentationTargetsForInlineDoc(editor: Editor, file: PsiFile, offset: Int): List<DocumentationTarget> =
        documentationTargets(editor, file, offset)

    companion object {
        /** The project's provider; the platform's own when no part overrides it. */
        @JvmStatic
        fun getInstance(project: Project): IdeDocumentationTargetProvider =
            project.getService(IdeDocumentationTargetProvider::class.java) ?: IdeDocumentationTargetProviderImpl(project)
    }
}
