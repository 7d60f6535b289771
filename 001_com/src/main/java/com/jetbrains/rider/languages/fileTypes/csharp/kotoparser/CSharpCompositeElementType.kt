/*
 * Joins the C# element type with the platform's composite-node contract, so subclasses must build
 * composite AST nodes.
 */
package com.jetbrains.rider.languages.fileTypes.csharp.kotoparser

import com.intellij.psi.tree.ICompositeElementType

abstract class CSharpCompositeElementType(debugName: String) : CSharpElementType(debugName), ICompositeElementType {

}
