/*
 * Element type whose composite nodes are CSharpDummyDeclaration objects built from this type
 * alone, with no extra element kind passed.
 */
package com.jetbrains.rider.languages.fileTypes.csharp.psi.impl

import com.intellij.lang.ASTNode
import com.jetbrains.rider.languages.fileTypes.csharp.kotoparser.CSharpCompositeElementType

class SpecialDummyDeclarationElementType(debugName: String) :
    CSharpCompositeElementType(debugName) {
    override fun createCompositeNode(): ASTNode {
        return CSharpDummyDeclaration(this)
    }
}
