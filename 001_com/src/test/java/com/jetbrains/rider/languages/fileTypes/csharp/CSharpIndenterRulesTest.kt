package com.jetbrains.rider.languages.fileTypes.csharp

import com.jetbrains.rider.languages.fileTypes.csharp.indenter.EditorConfigCondition
import com.jetbrains.rider.languages.fileTypes.csharp.indenter.IndentType
import com.jetbrains.rider.languages.fileTypes.csharp.indenter.IndentingRulesBuilder
import com.jetbrains.rider.languages.fileTypes.csharp.indenter.LineBreakType
import com.jetbrains.rider.languages.fileTypes.csharp.indenter.lineBreakRules
import com.jetbrains.rider.languages.fileTypes.csharp.kotoparser.CSharpTokenWalker
import com.jetbrains.rider.languages.fileTypes.csharp.kotoparser.lexer.CSharpTokenType
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class CSharpIndenterRulesTest {
  private val tokens = CSharpTokenWalker.of("if (a) { b; }")
  private fun token(text: String) = tokens.first { it.text == text }

  @Test
  fun `line break rules are built in order and the first matching one is picked`() {
    val rules = lineBreakRules {
      rule("after open brace", LineBreakType.Insert) { on { l, _ -> l.node == CSharpTokenType.LBRACE } }
      rule("brace on its own line", 1) {
        conditions += EditorConfigCondition("csharp_new_line_before_open_brace", "all")
        on { _, r -> r.node == CSharpTokenType.LBRACE }
      }
      rule("anywhere", 0, 1) { on { _, _ -> true } }
    }
    assertEquals("after open brace", rules.getRuleOrNull(token("{"), token("b"))?.name)
    assertEquals("brace on its own line", rules.getRuleOrNull(token(")"), token("{"))?.name)
    assertEquals("anywhere", rules.getRuleOrNull(token("if"), token("("))?.name)

    val none = rules.createFor(listOf("csharp_new_line_before_open_brace" to "all", "csharp_new_line_before_open_brace" to "none"))
    assertEquals(listOf("after open brace", "anywhere"), none.rules.map { it.name })
    assertEquals(3, rules.createFor(listOf("csharp_new_line_before_open_brace" to "all")).rules.size)

    val error = assertThrows(NullPointerException::class.java) { lineBreakRules { rule("no predicate", 1) {} } }
    assertEquals("'On' predicate was not specified for no predicate rule", error.message)
  }

  @Test
  fun `indenting rules take their bounds and kind from the builder`() {
    val builder = IndentingRulesBuilder().apply {
      rule("block") {
        startsBeforeToken { it.node == CSharpTokenType.LBRACE }
        endsAfter { null }
        endsBefore { (it as CSharpTokenWalker).matching(CSharpTokenType.RBRACE) }
      }
      rule("custom") {
        indentType = NegativeStandard
        startsAt { false }
        endsAfter { it }
        custom { listOf("  ") }
      }
      rule("unbounded") { startsAt { true } }
    }
    val (block, custom) = builder.builders.take(2).map { it.toRule() }
    assertTrue(block.startsInclusive)
    assertFalse(block.endsInclusive)
    assertTrue(block.conditionForStart(token("{")))
    assertSame(token("}"), block.endLocator(token("{")))
    assertEquals(IndentType.STANDARD, block.indentType)
    assertEquals(IndentType.CUSTOM, custom.indentType)
    assertTrue(custom.endsInclusive)
    assertThrows(Exception::class.java) { builder.builders[2].toRule() }
  }
}
