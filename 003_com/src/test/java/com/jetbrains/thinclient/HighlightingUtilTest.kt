package com.jetbrains.thinclient

import com.intellij.platform.frontend.split.daemon.isFromInjection
import com.jetbrains.codeWithMe.model.SyntaxHighlighterModel
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.ide.model.DefaultHighlighterModel
import com.jetbrains.rd.ide.model.HighlightInfoModel
import com.jetbrains.rd.ide.model.HighlighterModel_Unknown
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class HighlightingUtilTest {
  @Test
  fun `syntax and daemon highlighters tell whether they come from an injection`() {
    assertTrue(SyntaxHighlighterModel(isFromInjection = true).isFromInjection())
    assertFalse(SyntaxHighlighterModel(isFromInjection = false).isFromInjection())
    assertTrue(DefaultHighlighterModel(HighlightInfoModel(isFromInjection = true)).isFromInjection())
    assertFalse(DefaultHighlighterModel(null).isFromInjection())
    assertFalse(HighlighterModel_Unknown(RdId(1), ByteArray(0)).isFromInjection())
  }
}
