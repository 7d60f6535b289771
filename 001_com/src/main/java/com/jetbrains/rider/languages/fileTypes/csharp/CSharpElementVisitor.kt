/*
 * Supplies a visitor base for C# PSI trees in which each hook forwards to the hook for the next
 * more general kind, so an unoverridden call climbs a fixed chain until it reaches the platform's
 * visitElement. A subclass overrides only the hooks it needs, and it can call super to keep the
 * more general hooks running. visitFile routes C# files into this chain and leaves other files to
 * the platform. apply hands an element to its own accept method, and the element decides which
 * hook starts the climb.
 */
package com.jetbrains.rider.languages.fileTypes.csharp

import com.intellij.psi.PsiElement
import com.intellij.psi.PsiElementVisitor
import com.intellij.psi.PsiFile
import com.jetbrains.rider.languages.fileTypes.csharp.psi.CSharpBlock
import com.jetbrains.rider.languages.fileTypes.csharp.psi.CSharpDeclaration
import com.jetbrains.rider.languages.fileTypes.csharp.psi.CSharpDocOwner
import com.jetbrains.rider.languages.fileTypes.csharp.psi.CSharpDummyBlock
import com.jetbrains.rider.languages.fileTypes.csharp.psi.CSharpDummyNode
import com.jetbrains.rider.languages.fileTypes.csharp.psi.CSharpElement
import com.jetbrains.rider.languages.fileTypes.csharp.psi.CSharpExpression
import com.jetbrains.rider.languages.fileTypes.csharp.psi.CSharpExternAliasDirective
import com.jetbrains.rider.languages.fileTypes.csharp.psi.CSharpFile
import com.jetbrains.rider.languages.fileTypes.csharp.psi.CSharpInterpolatedStringLiteralExpressionPart
import com.jetbrains.rider.languages.fileTypes.csharp.psi.CSharpNamespaceBody
import com.jetbrains.rider.languages.fileTypes.csharp.psi.CSharpNamespaceDeclaration
import com.jetbrains.rider.languages.fileTypes.csharp.psi.CSharpReferenceName
import com.jetbrains.rider.languages.fileTypes.csharp.psi.CSharpStatement
import com.jetbrains.rider.languages.fileTypes.csharp.psi.CSharpStringLiteralExpression
import com.jetbrains.rider.languages.fileTypes.csharp.psi.CSharpUsingList
import com.jetbrains.rider.languages.fileTypes.csharp.psi.CSharpUsingSymbolDirective
import com.jetbrains.rider.languages.fileTypes.csharp.psi.impl.CSharpConstDeclaration
import com.jetbrains.rider.languages.fileTypes.csharp.psi.impl.CSharpContexualKeywordWrapper
import com.jetbrains.rider.languages.fileTypes.csharp.psi.impl.CSharpDeclarationIdentifier
import com.jetbrains.rider.languages.fileTypes.csharp.psi.impl.CSharpDeclarationWithIdentifier
import com.jetbrains.rider.languages.fileTypes.csharp.psi.impl.CSharpDeclarationWithIdentifierDocOwner
import com.jetbrains.rider.languages.fileTypes.csharp.psi.impl.CSharpDummyDeclaration
import com.jetbrains.rider.languages.fileTypes.csharp.psi.impl.CSharpEnumMemberDeclaration
import com.jetbrains.rider.languages.fileTypes.csharp.psi.impl.CSharpEventDeclaration
import com.jetbrains.rider.languages.fileTypes.csharp.psi.impl.CSharpFieldDeclaration
import com.jetbrains.rider.languages.fileTypes.csharp.psi.impl.CSharpFieldUsageRole
import com.jetbrains.rider.languages.fileTypes.csharp.psi.impl.CSharpInterfaceDeclaration
import com.jetbrains.rider.languages.fileTypes.csharp.psi.impl.CSharpMethodCallRole
import com.jetbrains.rider.languages.fileTypes.csharp.psi.impl.CSharpMethodDeclaration
import com.jetbrains.rider.languages.fileTypes.csharp.psi.impl.CSharpNamespaceFileScopeHeader
import com.jetbrains.rider.languages.fileTypes.csharp.psi.impl.CSharpParameterDeclaration
import com.jetbrains.rider.languages.fileTypes.csharp.psi.impl.CSharpParentList
import com.jetbrains.rider.languages.fileTypes.csharp.psi.impl.CSharpPropertyDeclaration
import com.jetbrains.rider.languages.fileTypes.csharp.psi.impl.CSharpTypeArgList
import com.jetbrains.rider.languages.fileTypes.csharp.psi.impl.CSharpTypeUsageRole
import com.jetbrains.rider.languages.fileTypes.csharp.psi.impl.CSharpVarDeclarationStatement

/**
 * Holds no fields, so any state gathered during a walk lives in the subclass. The chains are not
 * uniform, so overriding a general hook does not catch every more specific kind.
 */
open class CSharpElementVisitor : PsiElementVisitor() {
    /**
     * Only CSharpFile instances take the C# path. Any other PsiFile gets the platform's default
     * file handling unchanged.
     */
    override fun visitFile(psiFile: PsiFile) {
        if (psiFile is CSharpFile) {
            visitCSharpFile(psiFile)
        } else {
            super.visitFile(psiFile)
        }
    }

    /**
     * Statements and declarations end their chain here. Expressions, names, using lists, doc
     * owners, keyword wrappers, roles, type argument lists, identifiers and dummy nodes call
     * visitElement directly, so an override of this hook never sees them.
     */
    open fun visitCSharpElement(element: CSharpElement) {
        visitElement(element)
    }

    /**
     * Calls super.visitFile rather than visitFile. visitFile would route the C# file straight back
     * here and recurse without end.
     */
    open fun visitCSharpFile(file: CSharpFile) {
        super.visitFile(file)
    }

    open fun visitCSharpStatement(statement: CSharpStatement) {
        visitCSharpElement(statement)
    }

    /**
     * Every declaration hook eventually arrives here and then continues on as a statement.
     */
    open fun visitCSharpDeclaration(declaration: CSharpDeclaration) {
        visitCSharpStatement(declaration)
    }

    open fun visitCSharpDeclarationWithIdentifier(declaration: CSharpDeclarationWithIdentifier) {
        visitCSharpDeclaration(declaration)
    }

    /**
     * Field, property, method, const and dummy declarations pass through this level. This hook
     * never calls visitCSharpDocOwner, so a doc-owner override does not fire for them.
     */
    open fun visitCSharpDeclarationWithIdentifierDocOwner(declaration: CSharpDeclarationWithIdentifierDocOwner) {
        visitCSharpDeclarationWithIdentifier(declaration)
    }

    /**
     * A parent list is treated as a declaration with an identifier. It therefore reaches the
     * declaration and statement hooks.
     */
    open fun visitCSharpParentList(parentList: CSharpParentList) {
        visitCSharpDeclarationWithIdentifier(parentList)
    }

    /**
     * Trace of an unoverridden call for a field: field, then doc owner with identifier, then with
     * identifier, then declaration, then statement, then CSharpElement, then visitElement, for
     * seven hooks in all.
     */
    open fun visitCSharpFieldDeclaration(fieldDeclaration: CSharpFieldDeclaration) {
        visitCSharpDeclarationWithIdentifierDocOwner(fieldDeclaration)
    }

    open fun visitCSharpPropertyDeclaration(propertyDeclaration: CSharpPropertyDeclaration) {
        visitCSharpDeclarationWithIdentifierDocOwner(propertyDeclaration)
    }

    open fun visitCSharpMethodDeclaration(methodDeclaration: CSharpMethodDeclaration) {
        visitCSharpDeclarationWithIdentifierDocOwner(methodDeclaration)
    }

    open fun visitCSharpConstDeclaration(constDeclaration: CSharpConstDeclaration) {
        visitCSharpDeclarationWithIdentifierDocOwner(constDeclaration)
    }

    open fun visitCSharpDummyDeclaration(declaration: CSharpDummyDeclaration) {
        visitCSharpDeclarationWithIdentifierDocOwner(declaration)
    }

    /**
     * Events skip the doc-owner level and join the chain at the identifier level. Enum members,
     * interfaces and parameters below do the same.
     */
    open fun visitCSharpEventDeclaration(eventDeclaration: CSharpEventDeclaration) {
        visitCSharpDeclarationWithIdentifier(eventDeclaration)
    }

    open fun visitCSharpEnumMemberDeclaration(enumMemberDeclaration: CSharpEnumMemberDeclaration) {
        visitCSharpDeclarationWithIdentifier(enumMemberDeclaration)
    }

    open fun visitCSharpInterfaceDeclaration(interfaceDeclaration: CSharpInterfaceDeclaration) {
        visitCSharpDeclarationWithIdentifier(interfaceDeclaration)
    }

    open fun visitCSharpParameterDeclaration(parameterDeclaration: CSharpParameterDeclaration) {
        visitCSharpDeclarationWithIdentifier(parameterDeclaration)
    }

    /**
     * Namespace declarations skip both identifier levels and go straight to the generic
     * declaration hook.
     */
    open fun visitCSharpNamespaceDeclaration(namespaceDeclaration: CSharpNamespaceDeclaration) {
        visitCSharpDeclaration(namespaceDeclaration)
    }

    /**
     * Using symbol directives, var declaration statements, file-scoped namespace headers and
     * extern alias directives are all handled as plain statements, not as declarations.
     */
    open fun visitCSharpUsingSymbolDirective(usingSymbolDirective: CSharpUsingSymbolDirective) {
        visitCSharpStatement(usingSymbolDirective)
    }

    open fun visitCSharpVarDeclarationStatement(varDeclarationStatement: CSharpVarDeclarationStatement) {
        visitCSharpStatement(varDeclarationStatement)
    }

    open fun visitCSharpNamespaceFileScopeHeader(namespaceFileScopeHeader: CSharpNamespaceFileScopeHeader) {
        visitCSharpStatement(namespaceFileScopeHeader)
    }

    open fun visitCSharpExternAliasDirective(externAliasDirective: CSharpExternAliasDirective) {
        visitCSharpStatement(externAliasDirective)
    }

    open fun visitCSharpBlock(block: CSharpBlock) {
        visitCSharpStatement(block)
    }

    /**
     * A namespace body climbs from block to statement to CSharpElement. An override of
     * visitCSharpBlock therefore also sees namespace bodies and dummy blocks, unless the more
     * specific hook is overridden without calling super.
     */
    open fun visitCSharpNamespaceBody(namespaceBody: CSharpNamespaceBody) {
        visitCSharpBlock(namespaceBody)
    }

    open fun visitCSharpDummyBlock(block: CSharpDummyBlock) {
        visitCSharpBlock(block)
    }

    /**
     * Expressions bypass visitCSharpElement and go straight to the platform's generic hook.
     */
    open fun visitCSharpExpression(expression: CSharpExpression) {
        visitElement(expression)
    }

    open fun visitCSharpReferenceName(referenceName: CSharpReferenceName) {
        visitElement(referenceName)
    }

    open fun visitCSharpUsingList(usingList: CSharpUsingList) {
        visitElement(usingList)
    }

    /**
     * The interpolated part and the string literal both stop at the expression hook before
     * reaching visitElement.
     */
    open fun visitCSharpInterpolatedStringLiteralExpressionPart(interpolatedStringLiteralExpressionPart: CSharpInterpolatedStringLiteralExpressionPart) {
        visitCSharpExpression(interpolatedStringLiteralExpressionPart)
    }

    open fun visitCSharpStringLiteralExpression(stringLiteralExpression: CSharpStringLiteralExpression) {
        visitCSharpExpression(stringLiteralExpression)
    }

    /**
     * A standalone hook that nothing in this class calls, so only an element's own accept reaches
     * it.
     */
    open fun visitCSharpDocOwner(docOwner: CSharpDocOwner) {
        visitElement(docOwner)
    }

    open fun visitCSharpContexualKeywordWrapper(contexualKeywordWrapper: CSharpContexualKeywordWrapper) {
        visitElement(contexualKeywordWrapper)
    }

    /**
     * The role, type argument list and identifier hooks below each end their chain immediately. No
     * shared C# hook sits between them and visitElement.
     */
    open fun visitCSharpTypeUsageRole(typeUsageRole: CSharpTypeUsageRole) {
        visitElement(typeUsageRole)
    }

    open fun visitCSharpTypeArgList(typeArgList: CSharpTypeArgList) {
        visitElement(typeArgList)
    }

    open fun visitCSharpFieldUsageRole(fieldUsageRole: CSharpFieldUsageRole) {
        visitElement(fieldUsageRole)
    }

    open fun visitCSharpDeclarationIdentifier(declarationIdentifier: CSharpDeclarationIdentifier) {
        visitElement(declarationIdentifier)
    }

    open fun visitCSharpMethodCallRole(methodCallRole: CSharpMethodCallRole) {
        visitElement(methodCallRole)
    }

    open fun visitCSharpDummyNode(node: CSharpDummyNode) {
        visitElement(node)
    }

    // Lets the element accept this visitor when present and returns the visitor for chaining.
    fun apply(element: PsiElement?): CSharpElementVisitor {
        element?.accept(this)
        return this
    }
}
