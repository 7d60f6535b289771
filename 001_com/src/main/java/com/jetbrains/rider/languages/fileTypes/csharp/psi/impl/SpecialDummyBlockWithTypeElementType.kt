/*
 * Block element type producing CSharpDummyBlockImpl nodes tagged with a CsBlockListNode;
 * createNode keeps the supplied text, whereas createCompositeNode passes null text.
 */
package com.jetbrains.rider.languages.fileTypes.csharp.psi.impl

import com.intellij.lang.ASTNode
import com.jetbrains.rider.languages.fileTypes.csharp.kotoparser.CSharpBlockElementType
import com.jetbrains.rider.languages.fileTypes.csharp.kotoparser.parser.CsBlockListNode

/**
 * debugName goes through !!, so a null name fails at construction; astNodeType is also used by
 * equals, which asks astNodeType.equals(other) first and only then falls back to the inherited
 * comparison.
 */
class SpecialDummyBlockWithTypeElementType(
    private val astNodeType: CsBlockListNode,
    debugName: String?
) : CSharpBlockElementType(debugName!!) {
    override fun createNode(text: CharSequence?): ASTNode {
        return CSharpDummyBlockImpl(this, text, astNodeType)
    }

    override fun createCompositeNode(): ASTNode {
        return CSharpDummyBlockImpl(this, null, astNodeType)
    }

    // Also counts as equal to the wrapped block list node type
    override fun equals(other: Any?) = astNodeType == other || super.equals(other)
}
