package com.jetbrains.rider.languages.fileTypes.csharp.kotoparser

import com.intellij.psi.tree.IElementType
import com.jetbrains.rider.languages.fileTypes.csharp.indenter.TreeWalker
import com.jetbrains.rider.languages.fileTypes.csharp.kotoparser.lexer.CSharpLexer

/**
 * Lexed C# text as the formatter rules walk it: one walker per token, beside its neighbours. The
 * tree is flat, so every node is a token and none has a parent.
 */
class CSharpTokenWalker private constructor(
  private val all: List<CSharpTokenWalker>,
  private val index: Int,
  type: IElementType,
  override val startOffset: Long,
  override val text: CharSequence,
) : TreeWalker<IElementType>(type) {
  val endOffset: Long get() = startOffset + text.length

  override fun parent(): TreeWalker<*>? = null
  override fun leafLeft(n: TreeWalker<*>): TreeWalker<*>? = all.getOrNull((n as CSharpTokenWalker).index - 1)
  override fun leafRight(n: TreeWalker<*>): TreeWalker<*>? = all.getOrNull((n as CSharpTokenWalker).index + 1)
  override fun next(n: TreeWalker<*>): TreeWalker<*>? = leafRight(n)
  override fun isToken(n: TreeWalker<*>) = true

  /** The token closing the pair this one opens, over nested pairs; null when it stays open. */
  fun matching(close: IElementType): CSharpTokenWalker? {
    var depth = 0
    for (token in all.subList(index, all.size)) {
      if (token.node == node) depth++
      else if (token.node == close && --depth == 0) return token
    }
    return null
  }

  override fun toString() = "$node($text)"

  companion object {
    fun of(text: CharSequence): List<CSharpTokenWalker> {
      val all = ArrayList<CSharpTokenWalker>()
      val lexer = CSharpLexer()
      lexer.start(text)
      while (true) {
        val type = lexer.tokenType ?: break
        all.add(CSharpTokenWalker(all, all.size, type, lexer.tokenStart.toLong(), text.subSequence(lexer.tokenStart, lexer.tokenEnd)))
        lexer.advance()
      }
      return all
    }
  }
}
