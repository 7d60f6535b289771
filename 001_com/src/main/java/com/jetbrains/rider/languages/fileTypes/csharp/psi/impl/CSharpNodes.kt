package com.jetbrains.rider.languages.fileTypes.csharp.psi.impl

import com.intellij.psi.impl.source.tree.LazyParseablePsiElement
import com.jetbrains.rider.languages.fileTypes.csharp.kotoparser.CSharpElementType
import com.jetbrains.rider.languages.fileTypes.csharp.kotoparser.CSharpLazyElementType
import com.jetbrains.rider.languages.fileTypes.csharp.psi.CSharpDummyNode
import com.jetbrains.rider.languages.fileTypes.csharp.psi.CSharpReferenceName

// Nodes below statements: names, roles, placeholders and doc comments.

class CSharpDeclarationIdentifier(type: CSharpElementType, astNodeType: CSharpElementType?) : CSharpPsiElementBase(type, astNodeType)

class CSharpTypeArgList(type: CSharpElementType, astNodeType: CSharpElementType?) : CSharpPsiElementBase(type, astNodeType)

class CSharpReferenceNameImpl(type: CSharpElementType) : CSharpPsiElementBase(type), CSharpReferenceName

class CSharpContexualKeywordWrapper(type: CSharpElementType) : CSharpPsiElementBase(type)

class CSharpTypeUsageRole(type: CSharpElementType) : CSharpPsiElementBase(type)

class CSharpMethodCallRole(type: CSharpElementType) : CSharpPsiElementBase(type)

class CSharpDummyNodeImpl(type: CSharpElementType, astNodeType: CSharpElementType? = null) :
  CSharpPsiElementBase(type, astNodeType), CSharpDummyNode

/** Marks the end of the file in the parser's tree. */
class CSharpEOFNodeImpl(type: CSharpElementType, astNodeType: CSharpElementType) : CSharpPsiElementBase(type, astNodeType)

class CSharpDocCommentCStyleImpl(type: CSharpLazyElementType, val astNodeType: CSharpLazyElementType, text: CharSequence) :
  LazyParseablePsiElement(type, text)

class CSharpDocCommentEndOfLineImpl(type: CSharpLazyElementType, val astNodeType: CSharpLazyElementType, text: CharSequence) :
  LazyParseablePsiElement(type, text)
