/*
 * Answers quick-documentation requests by asking the backend for a lightweight session at an
 * editor offset, and falls back to the platform's own targets when no target comes back. The
 * offset path runs in this order: check isBackendQuickDocEnabled, refuse the dispatch thread,
 * block cancellably on runLightweightSession under the caller's ClientId, then wrap the returned
 * session into session data, a wrapper and a FrontendDocumentationTarget. Each backend request
 * takes the next lifetime from one SequentialLifetimes tied to the project lifetime, so starting a
 * request ends the lifetime given to the one before it. Lookup elements go through the abstract
 * list-returning hook instead.
 */
package com.jetbrains.rdclient.quickDoc

import com.intellij.codeInsight.lookup.LookupElement
import com.intellij.codeWithMe.ClientId
import com.intellij.codeWithMe.asContextElement
import com.intellij.lang.documentation.ide.impl.IdeDocumentationTargetProviderImpl
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.progress.runBlockingCancellable
import com.intellij.openapi.project.Project
import com.intellij.platform.backend.documentation.DocumentationTarget
import com.intellij.psi.PsiFile
import com.jetbrains.rd.ide.model.LightweightQuickDocSession
import com.jetbrains.rd.ide.model.SessionRequest
import com.jetbrains.rd.ide.model.quickDocHostModel
import com.jetbrains.rd.platform.util.getLifetime
import com.jetbrains.rd.util.lifetime.SequentialLifetimes
import com.jetbrains.rd.util.reactive.hasTrueValue
import com.jetbrains.rdclient.document.getTextControlId
import com.jetbrains.rdclient.services.IdeBackend
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

abstract class FrontendEditorDocumentationTargetProvider(private val project: Project) : IdeDocumentationTargetProviderImpl(project) {
  /**
   * Shared by all requests from this provider; each next() call in runLightweightSession
   * terminates the lifetime handed out by the previous call.
   */
  private val currentLifetime = SequentialLifetimes(project.getLifetime())

  /**
   * Only a null from the hook falls back to the platform; an empty list is returned as it is.
   */
  override fun documentationTargets(
    editor: Editor,
    file: PsiFile,
    lookupElement: LookupElement
  ) = tryCreateDocumentationTarget(editor, file, lookupElement) ?: super.documentationTargets(editor, file, lookupElement)

  abstract fun tryCreateDocumentationTarget(
    editor: Editor,
    file: PsiFile,
    lookupElement: LookupElement
  ): List<DocumentationTarget>?

  override fun documentationTargets(editor: Editor, file: PsiFile, offset: Int): List<DocumentationTarget> {
    // A null here covers every refusal: the backend is disabled, the call is on the dispatch
    // thread, or there is no session.
    val target = tryCreateDocumentationTarget(editor, file, offset)
    if (target != null) {
      return listOf(target)
    }
    return super.documentationTargets(editor, file, offset)
  }

  protected open fun tryCreateDocumentationTarget(
    editor: Editor,
    file: PsiFile,
    offset: Int,
    forInlineDoc: Boolean = false,
  ): DocumentationTarget? {
    if (!isBackendQuickDocEnabled(editor, offset)) {
      return null
    }
    // Only run on a background thread
    if (ApplicationManager.getApplication().isDispatchThread) {
      return null
    }
    // Run the backend request with the client id of the caller
    val current = ClientId.current
    // The result is null when the solution is not loaded, when the editor has no text control id,
    // or when the request is cancelled; in each case no target is built.
    val sessionInfo = runBlockingCancellable {
      withContext(current.asContextElement()) {
        runLightweightSession(editor, offset, forInlineDoc)
      }
    } ?: return null
    return buildDocumentationTarget(project, sessionInfo, file)
  }

  protected open fun buildDocumentationTarget(
    project: Project,
    session: LightweightQuickDocSession,
    file: PsiFile,
  ): DocumentationTarget {
    val sessionData = FrontendDocumentationLightweightSessionData(project, session)
    val sessionWrapper = FrontendDocumentationSessionWrapper(sessionData)
    return FrontendDocumentationTarget(sessionWrapper, project, file)
  }

  /**
   * Hook for subclasses to keep certain offsets off the backend; by default every offset is sent.
   */
  protected open fun isBackendQuickDocEnabled(editor: Editor, offset: Int): Boolean {
    return true
  }

  suspend fun runLightweightSession(
    editor: Editor,
    offset: Int,
    forInlineDoc: Boolean = false
  ): LightweightQuickDocSession? {
    // Runs on the IO dispatcher and keeps the caller's client id in the context.
    return withContext(Dispatchers.IO + ClientId.current.asContextElement()) {
      val ideBackend = IdeBackend.getInstance(project)

      // No lifetime is consumed while the solution is not loaded.
      if (!ideBackend.solution.isLoaded.hasTrueValue) return@withContext null
      val backendHost = ideBackend.solution.quickDocHostModel

      val lifetime = currentLifetime.next().lifetime
      suspend fun internalRequest(): LightweightQuickDocSession? {
        return backendHost.startLightweightQuickDocSession.startSuspending(
          lifetime, SessionRequest(editor.getTextControlId() ?: return null, offset, forInlineDoc)
        )
      }

      try {
        internalRequest()
      } catch (e: CancellationException) {
        null
      }
    }
  }
}

/** The project's provider: the backend documents editor offsets; lookup elements are left to the platform's providers. */
class FrontendEditorDocumentationTargetProviderImpl(project: Project) : FrontendEditorDocumentationTargetProvider(project) {
  /**
   * Always null, so lookup elements always use the platform's targets.
   */
  override fun tryCreateDocumentationTarget(editor: Editor, file: PsiFile, lookupElement: LookupElement): List<DocumentationTarget>? = null
}
