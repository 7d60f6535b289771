/*
 * Composite element type that creates CSharpDummyDeclaration nodes, giving each node this type and
 * the astNodeType supplied at construction.
 */
package com.jetbrains.rider.languages.fileTypes.csharp.psi.impl

import com.intellij.lang.ASTNode
import com.jetbrains.rider.languages.fileTypes.csharp.kotoparser.CSharpCompositeElementType
import com.jetbrains.rider.languages.fileTypes.csharp.kotoparser.CSharpElementType

class CSharpDummyDeclarationElementType(private val astNodeType: CSharpElementType, debugName: String) : CSharpCompositeElementType(debugName) {
    override fun createCompositeNode(): ASTNode {
        return CSharpDummyDeclaration(this, astNodeType)
    }
}
