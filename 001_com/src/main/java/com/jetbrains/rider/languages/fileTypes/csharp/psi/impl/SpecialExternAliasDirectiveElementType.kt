/*
 * Element type whose createCompositeNode returns a new CSharpExternAliasDirectiveImpl bound to
 * this type, taking no further arguments.
 */
package com.jetbrains.rider.languages.fileTypes.csharp.psi.impl

import com.intellij.lang.ASTNode
import com.jetbrains.rider.languages.fileTypes.csharp.kotoparser.CSharpCompositeElementType

class SpecialExternAliasDirectiveElementType(debugName: String) :
    CSharpCompositeElementType(debugName) {
    override fun createCompositeNode(): ASTNode {
        return CSharpExternAliasDirectiveImpl(this)
    }
}
