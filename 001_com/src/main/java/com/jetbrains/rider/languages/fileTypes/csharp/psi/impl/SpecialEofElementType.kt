/*
 * Element type whose composite nodes are CSharpEOFNodeImpl objects, each given this type and the
 * non-null astNodeType stored here.
 */
package com.jetbrains.rider.languages.fileTypes.csharp.psi.impl

import com.intellij.lang.ASTNode
import com.jetbrains.rider.languages.fileTypes.csharp.kotoparser.CSharpCompositeElementType
import com.jetbrains.rider.languages.fileTypes.csharp.kotoparser.CSharpElementType

/**
 * The !! on debugName makes construction throw NullPointerException when the name is null.
 */
class SpecialEofElementType(
    private val astNodeType: CSharpElementType,
    debugName: String?
) : CSharpCompositeElementType(debugName!!) {
    override fun createCompositeNode(): ASTNode {
        return CSharpEOFNodeImpl(this, astNodeType)
    }
}
