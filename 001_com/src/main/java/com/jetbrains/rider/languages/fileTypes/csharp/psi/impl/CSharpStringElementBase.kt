package com.jetbrains.rider.languages.fileTypes.csharp.psi.impl

import com.intellij.lang.ASTFactory
import com.intellij.psi.PsiLanguageInjectionHost
import com.jetbrains.rider.languages.fileTypes.csharp.kotoparser.CSharpElementType
import com.jetbrains.rider.languages.fileTypes.csharp.psi.CSharpStringExpressionUtil
import com.jetbrains.rider.languages.fileTypes.csharp.psi.CSharpStringLiteralExpression

/**
 * Base of string literal nodes.
 */
abstract class CSharpStringElementBase(type: CSharpElementType) : CSharpExpressionImpl(type), CSharpStringLiteralExpression

/**
 * A string literal without holes: its text is one literal token.
 */
class CSharpNonInterpolatedStringLiteralExpressionImpl(type: CSharpElementType, @Suppress("UNUSED_PARAMETER") astNodeType: CSharpElementType) :
  CSharpStringElementBase(type) {
  override fun getLiteralType() = CSharpStringExpressionUtil.getLiteralType(this)
  override fun getContentRange() = CSharpStringExpressionUtil.getContentRange(this)
  override fun isValidHost() = CSharpStringExpressionUtil.isValidInjectionHost(this, false)
  override fun createLiteralTextEscaper() = CSharpStringExpressionUtil.createLiteralTextEscaper(this)

  /** Swaps the literal token for one with the new text, keeping its token type. */
  override fun updateText(text: String): PsiLanguageInjectionHost {
    firstChild?.let { it.replace(ASTFactory.leaf(it.node.elementType, text)) }
    return this
  }
}
