package com.jetbrains.rider.languages.fileTypes.csharp.psi

import com.intellij.psi.PsiElement
import com.intellij.psi.PsiFile

// The C# element kinds, in the hierarchy the visitor dispatches on.

interface CSharpElement : PsiElement
interface CSharpStatement : CSharpElement
interface CSharpDeclaration : CSharpStatement
interface CSharpNamespaceDeclaration : CSharpDeclaration
interface CSharpBlock : CSharpStatement
interface CSharpNamespaceBody : CSharpBlock
interface CSharpDummyBlock : CSharpBlock
interface CSharpUsingSymbolDirective : CSharpStatement
interface CSharpExternAliasDirective : CSharpStatement

interface CSharpExpression : PsiElement
interface CSharpInterpolatedStringLiteralExpressionPart : CSharpExpression

interface CSharpInterpolatedStringLiteralExpression : CSharpStringLiteralExpression {
  val hasInterpolations: Boolean
}

interface CSharpFile : PsiFile {
  fun getUsingList(): CSharpUsingList?
}

interface CSharpUsingList : PsiElement {
  val usingAndAliasDirectives: MutableList<PsiElement>
}

interface CSharpReferenceName : PsiElement
interface CSharpDocOwner : PsiElement
interface CSharpDummyNode : PsiElement
