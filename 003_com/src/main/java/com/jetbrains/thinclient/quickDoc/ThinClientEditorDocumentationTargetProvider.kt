package com.jetbrains.thinclient.quickDoc

import com.intellij.openapi.components.Service
import com.intellij.openapi.project.Project
import com.intellij.openapi.rd.util.lifetime
import com.jetbrains.rd.ide.model.TextControlId
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.SequentialLifetimes

/**
 * Creates quick-documentation targets for the project's editors; each new target's session ends
 * the previous one, and all end with the project.
 */
@Service(Service.Level.PROJECT)
class ThinClientEditorDocumentationTargetProvider(val project: Project) {
  private val lifetimes = SequentialLifetimes(project.lifetime)

  /** A new lifetime; the one given before ends. */
  val nextLifetime: Lifetime get() = lifetimes.next()

  fun documentationTarget(editorId: TextControlId, offset: Int): ThinClientDocumentationTarget =
    ThinClientDocumentationTarget(this, editorId, offset)

  companion object {
    fun getInstance(project: Project): ThinClientEditorDocumentationTargetProvider =
      project.getService(ThinClientEditorDocumentationTargetProvider::class.java)
  }
}
