package com.jetbrains.rider.languages.fileTypes.csharp.psi

import com.intellij.psi.tree.IElementType
import com.jetbrains.rider.languages.fileTypes.csharp.kotoparser.lexer.CSharpLexer

object CSharpPsiUtil {
  /**
   * True when the text up to limit is a balanced run of the braces: lexed together with what follows
   * (so a string or comment left open swallows the rest), the depth never drops below zero, it is zero
   * again at limit, and no token runs across limit.
   */
  fun hasProperBalance(text: CharSequence, limit: Int, lbrace: IElementType, rbrace: IElementType): Boolean {
    val lexer = CSharpLexer()
    var depth = 0
    lexer.start(text)
    while (lexer.tokenType != null && lexer.tokenStart < limit) {
      if (lexer.tokenEnd > limit) return false
      when (lexer.tokenType) {
        lbrace -> depth++
        rbrace -> if (--depth < 0) return false
      }
      lexer.advance()
    }
    return depth == 0
  }
}
