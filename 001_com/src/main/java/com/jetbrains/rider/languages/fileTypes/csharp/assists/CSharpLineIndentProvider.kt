package com.jetbrains.rider.languages.fileTypes.csharp.assists

import com.intellij.lang.Language
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.project.Project
import com.intellij.psi.codeStyle.lineIndent.LineIndentProvider
import com.jetbrains.rider.languages.fileTypes.csharp.CSharpLanguage
import com.jetbrains.rider.languages.fileTypes.csharp.indenter.IndentType
import com.jetbrains.rider.languages.fileTypes.csharp.indenter.IndentingRulesBuilder
import com.jetbrains.rider.languages.fileTypes.csharp.indenter.getRegionLineRange
import com.jetbrains.rider.languages.fileTypes.csharp.kotoparser.CSharpTokenWalker
import com.jetbrains.rider.languages.fileTypes.csharp.kotoparser.RiderTextContent
import com.jetbrains.rider.languages.fileTypes.csharp.kotoparser.lexer.CSharpTokenType

/**
 * Indents a C# line by the indenting rules' regions that hold it: one level for each brace block it
 * is in (a closing brace that starts the line is outside its block). A line that starts inside a
 * string or comment spanning lines keeps its indent (null).
 */
class CSharpLineIndentProvider : LineIndentProvider {
  override fun getLineIndent(project: Project, editor: Editor, language: Language?, offset: Int): String? {
    val content = RiderTextContent(editor.document)
    val tokens = CSharpTokenWalker.of(editor.document.immutableCharSequence)
    val line = content.lineOf(offset.toLong())
    val lineStart = content.lineStartOffset(line)
    if (tokens.any { it.startOffset < lineStart && it.endOffset > lineStart }) return null
    var levels = 0
    for (rule in RULES) {
      for (open in tokens) {
        if (!rule.conditionForStart(open) || line !in getRegionLineRange(rule, content, open, rule.endLocator(open), -1)) continue
        levels += when (rule.indentType) {
          IndentType.STANDARD -> 1
          IndentType.NEGATIVE_STANDARD -> -1
          else -> 0
        }
      }
    }
    return INDENT.repeat(levels.coerceAtLeast(0))
  }

  override fun isSuitableFor(language: Language?) = language == CSharpLanguage

  private companion object {
    const val INDENT = "    "

    val RULES = IndentingRulesBuilder().apply {
      rule("block") {
        startsAt { it.node == CSharpTokenType.LBRACE }
        endsBefore { (it as CSharpTokenWalker).matching(CSharpTokenType.RBRACE) }
      }
    }.builders.map { it.toRule() }
  }
}
