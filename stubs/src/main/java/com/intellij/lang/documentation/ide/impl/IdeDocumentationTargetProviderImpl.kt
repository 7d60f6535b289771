// Stand-in for the platform's own documentation targets: the host has no language documentation
// providers, so it finds none.
package com.intellij.lang.documentation.ide.impl

import com.intellij.codeInsight.lookup.LookupElement
import com.intellij.lang.documentation.ide.IdeDocumentationTargetProvider
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.project.Project
import com.intellij.platform.backend.documentation.DocumentationTarget
import com.intellij.psi.PsiFile

open class IdeDocumentationTargetProviderImpl(private val project: Project) : IdeDocumentationTargetProvider {
    override fun documentationTargets(editor: Editor, file: PsiFile, lookupElement: LookupElement): List<DocumentationTarget> = emptyList()

    override fun documentationTargets(editor: Editor, file: PsiFile, offset: Int): List<DocumentationTarget> = emptyList()
}
