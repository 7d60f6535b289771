package com.jetbrains.rider.languages.fileTypes.csharp.psi.impl

import com.intellij.psi.PsiElementVisitor
import com.intellij.psi.impl.source.tree.LazyParseablePsiElement
import com.jetbrains.rider.languages.fileTypes.csharp.CSharpElementVisitor
import com.jetbrains.rider.languages.fileTypes.csharp.kotoparser.CSharpBlockElementType
import com.jetbrains.rider.languages.fileTypes.csharp.kotoparser.parser.CsBlockListNode
import com.jetbrains.rider.languages.fileTypes.csharp.psi.CSharpBlock
import com.jetbrains.rider.languages.fileTypes.csharp.psi.CSharpDummyBlock
import com.jetbrains.rider.languages.fileTypes.csharp.psi.CSharpNamespaceBody

/**
 * A brace-delimited block. Made from text when reparsed in place (its children come on first
 * access), or with null text when the parser builds it.
 */
open class CSharpBlockBase(type: CSharpBlockElementType, text: CharSequence?) : LazyParseablePsiElement(type, text), CSharpBlock {
  override fun accept(visitor: PsiElementVisitor) {
    when {
      visitor !is CSharpElementVisitor -> super.accept(visitor)
      this is CSharpNamespaceBody -> visitor.visitCSharpNamespaceBody(this)
      this is CSharpDummyBlock -> visitor.visitCSharpDummyBlock(this)
      else -> visitor.visitCSharpBlock(this)
    }
  }
}

class CSharpDummyBlockImpl(type: CSharpBlockElementType, text: CharSequence?, val astNodeType: CsBlockListNode? = null) :
  CSharpBlockBase(type, text), CSharpDummyBlock

class CSharpNamespaceBodyImpl(type: CSharpBlockElementType, text: CharSequence?) : CSharpBlockBase(type, text), CSharpNamespaceBody
