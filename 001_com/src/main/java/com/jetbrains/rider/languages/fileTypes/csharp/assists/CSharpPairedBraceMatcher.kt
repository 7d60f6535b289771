/*
 * Supplies C# brace-pair matching by configuring the shared brace-and-angle matcher with the C#
 * brace matcher, language, file type and a token set, and by supplying the C# less-than and
 * greater-than tokens. Which pairs are reported depends on the patch engine being enabled.
 */
package com.jetbrains.rider.languages.fileTypes.csharp.assists

import com.intellij.lang.BracePair
import com.intellij.psi.tree.IElementType
import com.intellij.psi.tree.ParentAwareTokenSet
import com.jetbrains.rider.languages.fileTypes.csharp.CSharpFileType
import com.jetbrains.rider.languages.fileTypes.csharp.CSharpLanguage
import com.jetbrains.rider.languages.fileTypes.csharp.kotoparser.lexer.CSharpTokenType

class CSharpPairedBraceMatcher : CSharpPairedBraceAndAnglesMatcher(
  CSharpBraceMatcher(),
  CSharpLanguage,
  CSharpFileType,
  Holder.TYPE_TOKENS
) {

  /**
   * While enabled, the pairs are the base class's pairs, unchanged.
   */
  override fun getPairs(): Array<BracePair> {
    return if (isPatchEngineEnabled()) {
      super.getPairs()
    } else {
      // Brace pairs are only provided when the patch engine is enabled
      emptyArray()
    }
  }

  override fun lt(): IElementType = CSharpTokenType.LT
  override fun gt(): IElementType = CSharpTokenType.GT

  private object Holder {
    /**
     * Comment tokens together with identifiers, commas, square brackets and question marks, passed
     * to the base constructor as its token set.
     */
    val TYPE_TOKENS: ParentAwareTokenSet = ParentAwareTokenSet.orSet(
      CSharpBraceMatcher.BASIC_CSHARP_COMMENT_BIT_SET,
      ParentAwareTokenSet.create(
        CSharpTokenType.IDENTIFIER,
        CSharpTokenType.COMMA,
        CSharpTokenType.RBRACKET,
        CSharpTokenType.LBRACKET,
        CSharpTokenType.QUEST
      )
    )
  }
}
