package com.jetbrains.rdclient.quickDoc

import com.intellij.codeInsight.documentation.render.DocRenderItem
import com.intellij.lang.documentation.ide.IdeDocumentationTargetProvider
import com.intellij.openapi.editor.ex.MarkupModelEx
import com.intellij.openapi.editor.impl.DocumentMarkupModel
import com.intellij.openapi.editor.markup.HighlighterTargetArea
import com.intellij.platform.backend.documentation.DocumentationResult
import com.intellij.platform.backend.documentation.DocumentationTarget
import com.intellij.psi.PsiFile
import com.jetbrains.rd.framework.impl.RdTask
import com.jetbrains.rd.ide.model.LightweightQuickDocSession
import com.jetbrains.rd.ide.model.SessionRequest
import com.jetbrains.rd.ide.model.quickDocHostModel
import com.jetbrains.rdclient.RdClientTestBase
import com.jetbrains.rdclient.quickDoc.mixproj.MixingProjectingInlineDocumentationFinder
import com.jetbrains.rdclient.services.IdeBackend
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import javax.swing.SwingUtilities

class FrontendEditorDocumentationTargetProviderTest : RdClientTestBase() {
  private val file = java.lang.reflect.Proxy.newProxyInstance(PsiFile::class.java.classLoader, arrayOf(PsiFile::class.java)) { _, _, _ -> null } as PsiFile
  private val requests = ArrayList<SessionRequest>()
  private val provider get() = IdeDocumentationTargetProvider.getInstance(project)

  private fun backendAnswers(session: LightweightQuickDocSession?) {
    IdeBackend.getInstance(project).solution.quickDocHostModel.startLightweightQuickDocSession.set { _, request ->
      requests.add(request)
      RdTask.fromResult(session)
    }
  }

  @Test
  fun `quick doc comes from the backend and falls back to the platform when it has no answer`() {
    assertTrue("created project service ${IdeBackend::class.java.name}" in output)
    val id = textControlId(4)
    val editor = newEditor("class C", id)
    backendAnswers(LightweightQuickDocSession("C", "<p>A class</p>"))
    assertEquals(emptyList<DocumentationTarget>(), provider.documentationTargets(editor, file, 6))
    assertTrue(requests.isEmpty())

    IdeBackend.getInstance(project).solution.isLoaded.set(true)
    val target = provider.documentationTargets(editor, file, 6).single()
    assertEquals("<p>A class</p>", (target.computeDocumentation() as DocumentationResult.Documentation).html)
    assertEquals("C", target.computePresentation().presentableText)
    assertEquals(SessionRequest(id, 6, false), requests.single())

    backendAnswers(null)
    assertEquals(emptyList<DocumentationTarget>(), provider.documentationTargets(editor, file, 6))
  }

  @Test
  fun `no backend session is started from the UI thread or for an editor the backend does not know`() {
    IdeBackend.getInstance(project).solution.isLoaded.set(true)
    backendAnswers(LightweightQuickDocSession("C", null))
    assertEquals(emptyList<DocumentationTarget>(), provider.documentationTargets(newEditor("class C"), file, 0))
    val known = newEditor("class C", textControlId(5))
    SwingUtilities.invokeAndWait { assertEquals(emptyList<DocumentationTarget>(), provider.documentationTargets(known, file, 0)) }
    assertTrue(requests.isEmpty())
    assertNull(provider.documentationTargets(known, file, 0).single().computeDocumentation())
  }

  @Test
  fun `a rendered comment whose highlighter is gone documents nothing`() {
    val editor = newEditor("/** doc */ class C")
    val markup = DocumentMarkupModel.forDocument(editor.document, project, true) as MarkupModelEx
    val highlighter = markup.addRangeHighlighter(0, 10, 0, null, HighlighterTargetArea.EXACT_RANGE)
    markup.removeAllHighlighters()
    assertNull(DocRenderItem(editor, highlighter, MixingProjectingInlineDocumentationFinder()).inlineDocumentationTarget)
  }
}
