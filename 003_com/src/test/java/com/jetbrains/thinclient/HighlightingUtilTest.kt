package com.jetbrains.thinclient

import com.intellij.platform.frontend.split.daemon.isFromInjection
import com.jetbrains.codeWithMe.model.SyntaxHighlighterModel
import com.jetbrains.rd.ide.model.DefaultHighlighterModel
import com.jetbrains.rd.ide.model.HighlightInfoModel
import com.jetbrains.rd.ide.model.HighlighterModel
import com.jetbrains.rd.ide.model.HighlighterProperties
import com.jetbrains.rd.ide.model.RdDocumentVersion
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class HighlightingUtilTest {
  private val base = HighlighterModel(1, 0, 4, RdDocumentVersion(1, 0), HighlighterProperties(false), false, false, null)

  @Test
  fun `syntax and daemon highlighters tell whether they come from an injection`() {
    assertTrue(SyntaxHighlighterModel(base, isFromInjection = true).isFromInjection())
    assertFalse(SyntaxHighlighterModel(base, isFromInjection = false).isFromInjection())
    assertTrue(DefaultHighlighterModel(base, HighlightInfoModel(isFromInjection = true)).isFromInjection())
    assertFalse(DefaultHighlighterModel(base, null).isFromInjection())
    assertFalse(base.isFromInjection())
  }
}
