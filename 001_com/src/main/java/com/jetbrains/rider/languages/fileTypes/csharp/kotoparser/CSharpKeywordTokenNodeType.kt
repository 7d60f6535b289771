/*
 * Keyword token type that also records whether the keyword is contextual.
 */
package com.jetbrains.rider.languages.fileTypes.csharp.kotoparser

class CSharpKeywordTokenNodeType(debugName: String, text: String, val isContextual: Boolean) : CSharpTokenNodeType(debugName, text) {

}
