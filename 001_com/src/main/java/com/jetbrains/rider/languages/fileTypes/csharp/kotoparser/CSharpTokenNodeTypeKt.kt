/*
 * Helpers that turn a lambda into an anonymous element type, so each C# node kind can be declared
 * in one expression. There are composite, lazily parsed and block variants. The overloads that
 * wrap an existing type reuse its debug name and hand it to the factory next to the new type.
 * Because the helpers are inline with crossinline lambdas, each call site gets its own subclass
 * holding the lambda body. The file-level JVM name exposes them to Java as static methods of
 * CSharpTokenNodeTypeKt.
 */
@file:JvmName("CSharpTokenNodeTypeKt")

package com.jetbrains.rider.languages.fileTypes.csharp.kotoparser

import com.intellij.lang.ASTNode
import com.jetbrains.rider.languages.fileTypes.csharp.kotoparser.parser.CsBlockListNode
import com.jetbrains.rider.languages.fileTypes.csharp.psi.impl.CSharpBlockBase

/**
 * The factory receives the new type itself, so the node it builds can report that type. It runs on
 * every createCompositeNode call.
 */
inline fun createElementType(debugName: String, crossinline elementFactory: (CSharpElementType) -> ASTNode): CSharpCompositeElementType {
    return object : CSharpCompositeElementType(debugName) {
        override fun createCompositeNode(): ASTNode {
            return elementFactory(this)
        }
    }
}

/**
 * The factory gets the new type first and the wrapped type second.
 */
inline fun createElementType(astNodeType: CSharpElementType, crossinline elementFactory: (CSharpElementType, CSharpElementType) -> ASTNode): CSharpCompositeElementType {
    val debugName = astNodeType.getDebugName()
    return object : CSharpCompositeElementType(debugName) {
        override fun createCompositeNode(): ASTNode {
            return elementFactory(this, astNodeType)
        }
    }
}

/**
 * contentsParser runs when the chameleon node is expanded, while elementFactory builds the
 * still-unparsed node from its text.
 */
inline fun createLazyElementType(astNodeType: CSharpLazyElementType, crossinline contentsParser: (ASTNode) -> ASTNode,
                                 crossinline elementFactory: (CSharpLazyElementType, CSharpLazyElementType, CharSequence) -> ASTNode): CSharpLazyElementType {
    val debugName = astNodeType.getDebugName()
    return object : CSharpLazyElementType(debugName) {
        override fun createNode(text: CharSequence): ASTNode {
            return elementFactory(this, astNodeType, text)
        }

        override fun parseContents(chameleon: ASTNode): ASTNode {
            return contentsParser(chameleon)
        }
    }
}


/**
 * One factory serves both paths: createNode passes the text along, and createCompositeNode passes
 * null, so the factory must accept both.
 */
inline fun createBlockElementType(debugName: String, crossinline nodeFactory: (CSharpBlockElementType, CharSequence?) -> CSharpBlockBase): CSharpBlockElementType {
    return object : CSharpBlockElementType(debugName) {
        override fun createNode(text: CharSequence?): ASTNode {
            return nodeFactory(this, text)
        }

        override fun createCompositeNode(): ASTNode {
            return nodeFactory(this, null)
        }
    }
}

inline fun createBlockElementType(astNodeType: CsBlockListNode, crossinline nodeFactory: (CSharpBlockElementType, CharSequence?, CsBlockListNode) ->
CSharpBlockBase): CSharpBlockElementType {
    val debugName = astNodeType.getDebugName()
    return object : CSharpBlockElementType(debugName) {
        override fun createNode(text: CharSequence?): ASTNode {
            return nodeFactory(this, text, astNodeType)
        }

        override fun createCompositeNode(): ASTNode {
            return nodeFactory(this, null, astNodeType)
        }

        // Equality also holds against the wrapped block list node, so blockType == wrapped is true
        // even though they are different objects.
        override fun equals(other: Any?): Boolean {
            return astNodeType == other || super.equals(other)
        }
    }
}
