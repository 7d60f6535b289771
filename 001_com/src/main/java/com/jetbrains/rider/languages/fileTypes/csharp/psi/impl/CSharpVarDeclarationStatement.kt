/*
 * Statement node for a var declaration; it only changes visitor dispatch, so that C# visitors can
 * handle this statement apart from other statements.
 */
package com.jetbrains.rider.languages.fileTypes.csharp.psi.impl

import com.intellij.psi.PsiElementVisitor
import com.jetbrains.rider.languages.fileTypes.csharp.CSharpElementVisitor
import com.jetbrains.rider.languages.fileTypes.csharp.kotoparser.CSharpElementType

class CSharpVarDeclarationStatement(type: CSharpElementType, astNodeType: CSharpElementType) :
        CSharpStatementImpl(type, astNodeType) {

    /**
     * C# visitors get the dedicated callback, while other visitors get the statement base class
     * handling.
     */
    override fun accept(visitor: PsiElementVisitor) {
        if (visitor is CSharpElementVisitor) {
            visitor.visitCSharpVarDeclarationStatement(this)
        } else {
            super.accept(visitor)
        }
    }
}
