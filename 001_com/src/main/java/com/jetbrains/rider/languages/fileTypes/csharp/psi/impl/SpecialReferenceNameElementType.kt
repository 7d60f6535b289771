/*
 * Element type whose createCompositeNode builds a CSharpReferenceNameImpl from this type alone,
 * with no extra element kind.
 */
package com.jetbrains.rider.languages.fileTypes.csharp.psi.impl

import com.intellij.lang.ASTNode
import com.jetbrains.rider.languages.fileTypes.csharp.kotoparser.CSharpCompositeElementType

class SpecialReferenceNameElementType(debugName: String) :
    CSharpCompositeElementType(debugName) {
    override fun createCompositeNode(): ASTNode {
        return CSharpReferenceNameImpl(this)
    }
}
