package com.jetbrains.rider.languages.fileTypes.csharp.kotoparser.parser

import com.jetbrains.rider.languages.fileTypes.csharp.kotoparser.CSharpElementType

/**
 * The parser's node type of a block that holds a list of members or statements.
 */
class CsBlockListNode(debugName: String) : CSharpElementType(debugName)
