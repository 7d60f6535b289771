/*
 * PSI node for a C# using list: it picks out the using-symbol and extern-alias directives from its
 * children and routes visitors to a C#-specific callback when one applies.
 */
package com.jetbrains.rider.languages.fileTypes.csharp.psi.impl

import com.intellij.psi.PsiElement
import com.intellij.psi.PsiElementVisitor
import com.jetbrains.rider.languages.fileTypes.csharp.CSharpElementVisitor
import com.jetbrains.rider.languages.fileTypes.csharp.kotoparser.CSharpElementType
import com.jetbrains.rider.languages.fileTypes.csharp.psi.CSharpExternAliasDirective
import com.jetbrains.rider.languages.fileTypes.csharp.psi.CSharpUsingList
import com.jetbrains.rider.languages.fileTypes.csharp.psi.CSharpUsingSymbolDirective

class CSharpUsingListImpl(type: CSharpElementType, astNodeType: CSharpElementType?) :
        CSharpPsiElementBase(type, astNodeType), CSharpUsingList {

    /**
     * Builds a new list on each read by filtering the current children, keeping only using-symbol
     * and extern-alias directives in child order; changing the returned list does not change the
     * tree.
     */
    override val usingAndAliasDirectives: MutableList<PsiElement> get() = children.filterTo(mutableListOf()) { it is CSharpUsingSymbolDirective || it is CSharpExternAliasDirective }

    /**
     * Double dispatch: a C# visitor gets the dedicated using-list callback, and any other visitor
     * falls back to the base class behaviour.
     */
    override fun accept(visitor: PsiElementVisitor) {
        if (visitor is CSharpElementVisitor) {
            visitor.visitCSharpUsingList(this)
        } else {
            super.accept(visitor)
        }
    }
}
