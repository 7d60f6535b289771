package com.jetbrains.rider.languages.fileTypes.csharp.kotoparser

import com.intellij.psi.tree.ILazyParseableElementType
import com.jetbrains.rider.languages.fileTypes.csharp.CSharpLanguage

/**
 * Base for chameleon types whose contents are parsed lazily, on first access.
 */
abstract class CSharpLazyElementType(debugName: String) : ILazyParseableElementType(debugName, CSharpLanguage) {

}
