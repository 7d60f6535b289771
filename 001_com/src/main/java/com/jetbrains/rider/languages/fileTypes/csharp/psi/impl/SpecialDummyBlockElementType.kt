/*
 * Block element type producing CSharpDummyBlockImpl nodes: createNode passes the supplied text
 * through, while createCompositeNode builds the same node type with null text.
 */
package com.jetbrains.rider.languages.fileTypes.csharp.psi.impl

import com.intellij.lang.ASTNode
import com.jetbrains.rider.languages.fileTypes.csharp.kotoparser.CSharpBlockElementType

class SpecialDummyBlockElementType(debugName: String) : CSharpBlockElementType(debugName) {
    override fun createNode(text: CharSequence?): ASTNode {
        return CSharpDummyBlockImpl(this, text)
    }

    override fun createCompositeNode(): ASTNode {
        return CSharpDummyBlockImpl(this, null)
    }
}
