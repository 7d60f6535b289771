// Stand-in for the platform's documentation targets and their results.
package com.intellij.platform.backend.documentation

import com.intellij.model.Pointer
import com.intellij.platform.backend.presentation.TargetPresentation

/** Something documentation can be shown for. */
interface DocumentationTarget {
    fun createPointer(): Pointer<out DocumentationTarget>

    fun computePresentation(): TargetPresentation

    /** The documentation, or null when there is none. */
    fun computeDocumentation(): DocumentationResult? = null
}

sealed interface DocumentationResult {
    interface Documentation : DocumentationResult {
        val html: String
    }

    companion object {
        @JvmStatic
        fun documentation(html: String): Documentation = DocumentationData(html)
    }
}

private data class DocumentationData(override val html: String) : DocumentationResult.Documentation
