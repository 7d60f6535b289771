package com.jetbrains.rider.languages.fileTypes.csharp.psi.impl

import com.intellij.psi.PsiElementVisitor
import com.intellij.psi.impl.source.tree.CompositePsiElement
import com.jetbrains.rider.languages.fileTypes.csharp.CSharpElementVisitor
import com.jetbrains.rider.languages.fileTypes.csharp.kotoparser.CSharpElementType
import com.jetbrains.rider.languages.fileTypes.csharp.psi.*

/**
 * Base of C# nodes that are their own elements. astNodeType is the parser's node type the element
 * stands for, when it has one. A C# visitor is sent to the visit method of the element's narrowest kind.
 */
open class CSharpPsiElementBase(type: CSharpElementType, val astNodeType: CSharpElementType? = null) : CompositePsiElement(type) {
  override fun accept(visitor: PsiElementVisitor) {
    if (visitor is CSharpElementVisitor) acceptCSharp(visitor) else super.accept(visitor)
  }

  private fun acceptCSharp(visitor: CSharpElementVisitor) = when (val e = this) {
    is CSharpFieldDeclaration -> visitor.visitCSharpFieldDeclaration(e)
    is CSharpPropertyDeclaration -> visitor.visitCSharpPropertyDeclaration(e)
    is CSharpMethodDeclaration -> visitor.visitCSharpMethodDeclaration(e)
    is CSharpConstDeclaration -> visitor.visitCSharpConstDeclaration(e)
    is CSharpDummyDeclaration -> visitor.visitCSharpDummyDeclaration(e)
    is CSharpEventDeclaration -> visitor.visitCSharpEventDeclaration(e)
    is CSharpEnumMemberDeclaration -> visitor.visitCSharpEnumMemberDeclaration(e)
    is CSharpInterfaceDeclaration -> visitor.visitCSharpInterfaceDeclaration(e)
    is CSharpParameterDeclaration -> visitor.visitCSharpParameterDeclaration(e)
    is CSharpParentList -> visitor.visitCSharpParentList(e)
    is CSharpDeclarationWithIdentifierDocOwner -> visitor.visitCSharpDeclarationWithIdentifierDocOwner(e)
    is CSharpDeclarationWithIdentifier -> visitor.visitCSharpDeclarationWithIdentifier(e)
    is CSharpNamespaceFileScopeHeader -> visitor.visitCSharpNamespaceFileScopeHeader(e)
    is CSharpUsingSymbolDirective -> visitor.visitCSharpUsingSymbolDirective(e)
    is CSharpExternAliasDirective -> visitor.visitCSharpExternAliasDirective(e)
    is CSharpStatement -> visitor.visitCSharpStatement(e)
    is CSharpInterpolatedStringLiteralExpressionPart -> visitor.visitCSharpInterpolatedStringLiteralExpressionPart(e)
    is CSharpStringLiteralExpression -> visitor.visitCSharpStringLiteralExpression(e)
    is CSharpExpression -> visitor.visitCSharpExpression(e)
    is CSharpReferenceName -> visitor.visitCSharpReferenceName(e)
    is CSharpDummyNode -> visitor.visitCSharpDummyNode(e)
    is CSharpDeclarationIdentifier -> visitor.visitCSharpDeclarationIdentifier(e)
    is CSharpTypeArgList -> visitor.visitCSharpTypeArgList(e)
    is CSharpContexualKeywordWrapper -> visitor.visitCSharpContexualKeywordWrapper(e)
    is CSharpTypeUsageRole -> visitor.visitCSharpTypeUsageRole(e)
    is CSharpFieldUsageRole -> visitor.visitCSharpFieldUsageRole(e)
    is CSharpMethodCallRole -> visitor.visitCSharpMethodCallRole(e)
    else -> visitor.visitElement(e)
  }
}
