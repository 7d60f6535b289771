/*
 * Element type creating CSharpDummyDeclaration composite nodes that carry this type and the
 * required, non-null astNodeType.
 */
package com.jetbrains.rider.languages.fileTypes.csharp.psi.impl

import com.intellij.lang.ASTNode
import com.jetbrains.rider.languages.fileTypes.csharp.kotoparser.CSharpCompositeElementType
import com.jetbrains.rider.languages.fileTypes.csharp.kotoparser.CSharpElementType

/**
 * A null debugName is rejected at construction by !!, which throws NullPointerException before the
 * superclass constructor runs.
 */
class SpecialDummyDeclarationElementType19(private val astNodeType: CSharpElementType, debugName: String?) :
    CSharpCompositeElementType(debugName!!) {
    override fun createCompositeNode(): ASTNode {
        return CSharpDummyDeclaration(this, astNodeType)
    }
}
