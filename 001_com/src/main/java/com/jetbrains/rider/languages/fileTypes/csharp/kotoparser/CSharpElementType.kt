/*
 * Base type for C# tree elements. The text defaults to the debug name unless the spelling that
 * matches source text is given separately.
 */
package com.jetbrains.rider.languages.fileTypes.csharp.kotoparser

import com.intellij.psi.tree.IElementType
import com.jetbrains.rider.languages.fileTypes.csharp.CSharpLanguage

open class CSharpElementType (debugName : String, val text : String = debugName) : IElementType(debugName, CSharpLanguage) {

}
