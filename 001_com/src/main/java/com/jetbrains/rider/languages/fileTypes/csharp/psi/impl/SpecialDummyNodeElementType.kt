/*
 * Element type that creates a CSharpDummyNodeImpl from only this type; unlike
 * MakeTypedDummyNodeElementType, no astNodeType is attached.
 */
package com.jetbrains.rider.languages.fileTypes.csharp.psi.impl

import com.intellij.lang.ASTNode
import com.jetbrains.rider.languages.fileTypes.csharp.kotoparser.CSharpCompositeElementType

class SpecialDummyNodeElementType(debugName: String) : CSharpCompositeElementType(debugName) {
    override fun createCompositeNode(): ASTNode {
        return CSharpDummyNodeImpl(this)
    }
}
