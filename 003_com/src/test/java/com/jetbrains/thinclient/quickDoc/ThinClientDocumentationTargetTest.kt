package com.jetbrains.thinclient.quickDoc

import com.intellij.platform.backend.documentation.DocumentationResult
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.ide.model.QuickDocElementInfo
import com.jetbrains.rd.ide.model.QuickDocSession
import com.jetbrains.rd.ide.model.SessionRequest
import com.jetbrains.rd.ide.model.TextControlId_Unknown
import com.jetbrains.rd.ide.model.quickDocHostModel
import com.jetbrains.thinclient.HostTestBase
import com.jetbrains.thinclient.util.modelRootOf
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class ThinClientDocumentationTargetTest : HostTestBase() {
  private val editor = TextControlId_Unknown(RdId(7), ByteArray(0))
  private val requests = ArrayList<SessionRequest>()

  /** The backend answers each request with a session on the given element, whose links lead to "linked". */
  private fun backendAnswers(html: String?) {
    modelRootOf(project).quickDocHostModel.startQuickDocSession.set { request ->
      requests.add(request)
      QuickDocSession(QuickDocElementInfo(html, "in file", null)).apply {
        fetchInfoByLink.set { link -> QuickDocElementInfo("<p>$link</p>", "linked", null) }
      }
    }
  }

  private fun documentationOf(target: ThinClientDocumentationTarget): String? = runBlocking {
    (target.computeDocumentation() as DocumentationResult.AsyncDocumentation).supplier()?.html
  }

  @Test
  fun `a target shows the backend's documentation and follows its links`() {
    backendAnswers("<b>doc</b>")
    val provider = ThinClientEditorDocumentationTargetProvider.getInstance(project)
    val target = provider.documentationTarget(editor, 42)

    assertEquals("<b>doc</b>", documentationOf(target))
    assertEquals(listOf(SessionRequest(editor, 42)), requests)
    assertEquals("in file", target.computePresentation().locationText)

    val linked = runBlocking { target.resolveLink("psi_element://other") }!!.target as ThinClientDocumentationTarget
    assertEquals("<p>psi_element://other</p>", documentationOf(linked))
    assertEquals("linked", linked.computePresentation().locationText)
    // the link reuses the session: the backend was asked once
    assertEquals(1, requests.size)
  }

  @Test
  fun `a newer target ends the session of the previous one, and an element without text has no documentation`() {
    backendAnswers(null)
    val provider = ThinClientEditorDocumentationTargetProvider.getInstance(project)
    val first = provider.documentationTarget(editor, 1)
    assertNull(documentationOf(first))
    assertTrue(first.lifetime.isAlive)

    val second = provider.documentationTarget(editor, 2)
    second.lifetime
    assertFalse(first.lifetime.isAlive)
    assertNull(runBlocking { first.resolveLink("any") })
  }
}
