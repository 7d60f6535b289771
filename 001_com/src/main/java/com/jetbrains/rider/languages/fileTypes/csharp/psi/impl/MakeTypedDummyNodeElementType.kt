/*
 * Element type whose composite nodes are CSharpDummyNodeImpl objects, each built from this type
 * together with the stored astNodeType.
 */
package com.jetbrains.rider.languages.fileTypes.csharp.psi.impl

import com.intellij.lang.ASTNode
import com.jetbrains.rider.languages.fileTypes.csharp.kotoparser.CSharpCompositeElementType
import com.jetbrains.rider.languages.fileTypes.csharp.kotoparser.CSharpElementType

/**
 * The !! on debugName makes construction throw NullPointerException when no name is given, so
 * callers must always supply one.
 */
class MakeTypedDummyNodeElementType(
    private val astNodeType: CSharpElementType,
    debugName: String?
) : CSharpCompositeElementType(debugName!!) {
    override fun createCompositeNode(): ASTNode {
        return CSharpDummyNodeImpl(this, astNodeType)
    }
}
