// Stand-in for the platform's documentation popups: the host shows no popup, so a link resolves its
// target and goes no further.
package com.intellij.lang.documentation.ide.impl

import com.intellij.openapi.editor.Editor
import com.intellij.openapi.project.Project
import com.intellij.platform.backend.documentation.DocumentationTarget
import java.awt.Point

class DocumentationManager(private val project: Project) {
    /** Navigates to the link's target. */
    fun navigateInlineLink(url: String, targetSupplier: () -> DocumentationTarget?) {
        targetSupplier()
    }

    /** Opens the link's documentation in a popup at the position. */
    fun activateInlineLink(url: String, targetSupplier: () -> DocumentationTarget?, editor: Editor, popupPosition: Point) {
        targetSupplier()
    }

    companion object {
        @JvmStatic
        fun getInstance(project: Project): DocumentationManager =
            project.getService(DocumentationManager::class.java) ?: DocumentationManager(project)
    }
}
