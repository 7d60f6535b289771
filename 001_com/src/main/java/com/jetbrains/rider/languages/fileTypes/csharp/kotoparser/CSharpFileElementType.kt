/*
 * Root element type for a whole C# file, registered as "CSharpFile" under the C# language.
 */
package com.jetbrains.rider.languages.fileTypes.csharp.kotoparser

import com.intellij.psi.tree.IFileElementType
import com.jetbrains.rider.languages.fileTypes.csharp.CSharpLanguage

class CSharpFileElementType : IFileElementType("CSharpFile", CSharpLanguage) {

}
