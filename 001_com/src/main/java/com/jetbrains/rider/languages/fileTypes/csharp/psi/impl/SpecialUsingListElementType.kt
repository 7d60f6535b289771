/*
 * Element type that builds composite nodes as CSharpUsingListImpl objects, passing this type and
 * the possibly null astNodeType.
 */
package com.jetbrains.rider.languages.fileTypes.csharp.psi.impl

import com.intellij.lang.ASTNode
import com.jetbrains.rider.languages.fileTypes.csharp.kotoparser.CSharpCompositeElementType
import com.jetbrains.rider.languages.fileTypes.csharp.kotoparser.CSharpElementType

/**
 * Construction throws NullPointerException through !! when debugName is null.
 */
class SpecialUsingListElementType(private val astNodeType: CSharpElementType?, debugName: String?) :
    CSharpCompositeElementType(debugName!!) {
    override fun createCompositeNode(): ASTNode {
        return CSharpUsingListImpl(this, astNodeType)
    }
}
