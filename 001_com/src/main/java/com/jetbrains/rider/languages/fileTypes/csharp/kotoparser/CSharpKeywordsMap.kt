/*
 * Builds a map from keyword text to token type once, on first use of the object, and answers
 * lookups for a slice of a character buffer without the caller copying it into a String.
 */
package com.jetbrains.rider.languages.fileTypes.csharp.kotoparser

import com.intellij.psi.tree.IElementType
import com.intellij.util.containers.CollectionFactory
import com.jetbrains.rider.languages.fileTypes.csharp.kotoparser.lexer.CSharpTokenType

import kotlin.jvm.JvmStatic

object CSharpKeywordsMap {
    /**
     * The true flag asks for case-sensitive matching, so "Class" does not find the "class"
     * keyword.
     */
    private val ourKeywordMap = CollectionFactory.createCharSequenceMap<IElementType>(true)

    init {
        for (tokenType in CSharpTokenType.KEYWORDS.types) {
            // Only keyword types are stored, keyed by their text. A later type with the same text
            // replaces an earlier one.
            if (tokenType is CSharpKeywordTokenNodeType) {
                ourKeywordMap[tokenType.text] = tokenType
            }
        }
    }

    @JvmStatic
    fun findKeyword(buffer: CharSequence, start: Int, end: Int): IElementType? {
        // End is exclusive, as in subSequence: findKeyword("class Foo", 0, 5) looks up "class".
        // Any slice that is not a keyword, such as an identifier, yields null.
        val characters = buffer.subSequence(start, end)
        val nodeType = ourKeywordMap.get(characters)
        return nodeType
    }
}
