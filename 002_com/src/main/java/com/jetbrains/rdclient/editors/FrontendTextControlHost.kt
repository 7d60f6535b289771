package com.jetbrains.rdclient.editors

import com.intellij.openapi.components.Service
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.editor.EditorFactory
import com.intellij.openapi.project.Project

/**
 * The editors the frontend shows for the backend's text controls.
 */
@Service(Service.Level.PROJECT)
class FrontendTextControlHost {
    /** Every live editor, of any project, in creation order. */
    val editors: List<Editor> get() = EditorFactory.getInstance().allEditors.filter { !it.isDisposed }

    companion object {
        fun getInstance(project: Project): FrontendTextControlHost = project.getService(FrontendTextControlHost::class.java)
    }
}
