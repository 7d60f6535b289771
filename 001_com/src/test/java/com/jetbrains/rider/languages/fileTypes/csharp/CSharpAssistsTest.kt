package com.jetbrains.rider.languages.fileTypes.csharp

import com.intellij.codeInsight.editorActions.LanguageQuoteHandling
import com.intellij.codeInsight.editorActions.TypedHandlerDelegate
import com.intellij.lang.Language
import com.intellij.psi.FileViewProvider
import com.intellij.codeInsight.highlighting.BraceMatchingUtil
import com.intellij.lang.LanguageBraceMatching
import com.intellij.openapi.client.ClientSessionsUtil
import com.intellij.openapi.editor.LogicalPosition
import com.intellij.openapi.editor.actionSystem.EditorActionManager
import com.intellij.openapi.editor.highlighter.EditorHighlighterFactory
import com.intellij.psi.tree.TokenSet
import com.jetbrains.rider.languages.fileTypes.csharp.assists.CSharpPairedBraceMatcher
import com.jetbrains.rider.languages.fileTypes.csharp.assists.CSharpQuoteHandler
import com.jetbrains.rider.languages.fileTypes.csharp.assists.RiderStructuralNavigation
import com.jetbrains.rider.languages.fileTypes.csharp.kotoparser.lexer.CSharpTokenType
import com.jetbrains.rider.rdclient.languages.FrontendRemoteEditorActionHandler
import com.jetbrains.rider.rdclient.languages.RiderBreakingWorkflowChangeInterceptor
import com.intellij.openapi.editor.event.DocumentEvent
import com.intellij.openapi.editor.event.DocumentListener
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class CSharpAssistsTest : CSharpHostTestBase() {
  private fun <T> withPatchEngineOff(block: () -> T): T {
    System.setProperty("patch.engine.enabled", "false")
    try {
      return block()
    } finally {
      System.clearProperty("patch.engine.enabled")
    }
  }

  @Test
  fun `braces and generic angles match through the registered matcher`() {
    val text = "var d = new Dictionary<string, List<int[]?>>();\nif (a < b && c > d) { x[0] = (1); }"
    val editor = editor(text)
    val highlighter = EditorHighlighterFactory.getInstance().createEditorHighlighter(project, editor.virtualFile, editor.document)
    fun partner(offset: Int, forward: Boolean = true): Int? {
      val iterator = highlighter.createIterator(offset)
      return if (BraceMatchingUtil.matchBrace(text, CSharpFileType, iterator, forward)) iterator.start else null
    }
    assertInstanceOf(CSharpPairedBraceMatcher::class.java, LanguageBraceMatching.INSTANCE.forLanguage(CSharpLanguage))
    assertEquals(text.indexOf(">>") + 1, partner(text.indexOf('<')))
    assertEquals(text.indexOf(">>"), partner(text.indexOf("List<") + 4))
    assertEquals(text.indexOf('<'), partner(text.indexOf(">>") + 1, forward = false))
    assertNull(partner(text.indexOf("a <") + 2))
    assertNull(partner(text.indexOf("c >") + 2, forward = false))
    assertEquals(text.lastIndexOf('}'), partner(text.indexOf('{')))
    assertEquals(text.indexOf("1)") + 1, partner(text.indexOf("(1")))
    assertNull(withPatchEngineOff { partner(text.indexOf('{')) })
  }

  @Test
  fun `typing a quote pairs it and typing the closing quote over-types it`() {
    val editor = editor("var s = |;")
    editor.type("\"")
    assertEquals("var s = \"|\";", editor.textWithCaret)
    editor.type("ab\"")
    assertEquals("var s = \"ab\"|;", editor.textWithCaret)

    val chars = editor("var c = |;")
    chars.type("'x'")
    assertEquals("var c = 'x'|;", chars.textWithCaret)
  }

  @Test
  fun `escaped quotes and raw strings do not pair, and raw strings over-type their closing quotes`() {
    val escaped = editor("var s = \"a\\|")
    escaped.type("\"")
    assertEquals("var s = \"a\\\"|", escaped.textWithCaret)

    val afterEscape = editor("var s = \"a\\n|")
    afterEscape.type("\"")
    assertEquals("var s = \"a\\n\"|", afterEscape.textWithCaret)

    val raw = editor("var s = |")
    raw.type("\"\"\"")
    assertEquals("var s = \"\"\"|", raw.textWithCaret)

    val multiLine = editor("var s = \"\"\"\n    x\n    |\"\"\";")
    multiLine.type("\"\"\"")
    assertEquals("var s = \"\"\"\n    x\n    \"\"\"|;", multiLine.textWithCaret)
  }

  @Test
  fun `the quote handler answers nothing while the patch engine is off`() {
    val handler = LanguageQuoteHandling.INSTANCE.forLanguage(CSharpLanguage) as CSharpQuoteHandler
    assertTrue(handler.isAppropriateElementTypeForLiteral(CSharpTokenType.SEMICOLON))
    assertFalse(handler.isAppropriateElementTypeForLiteral(CSharpTokenType.IDENTIFIER))
    assertTrue(handler.concatenatableStringTokenTypes.contains(CSharpTokenType.STRING_LITERAL_VERBATIM))
    assertEquals("+", handler.stringConcatenationOperatorRepresentation)

    withPatchEngineOff {
      assertSame(TokenSet.EMPTY, handler.stringTokenTypes)
      assertFalse(handler.isAppropriateElementTypeForLiteral(CSharpTokenType.SEMICOLON))
      val editor = editor("var s = |;")
      editor.type("\"")
      assertEquals("var s = \"|;", editor.textWithCaret)
    }
  }

  @Test
  fun `typed keys reach the backend only in a C# editor with one caret inside the line`() {
    val received = ArrayList<String>()
    val call = FrontendRemoteEditorActionHandler.typedCharCall(ClientSessionsUtil.getCurrentSession(host.application))
    // Until the backend answers the call, keys are typed here.
    val early = editor("class A { void M() { x| } }")
    early.type(";")
    assertEquals("class A { void M() { x;| } }", early.textWithCaret)
    call.set { key: String ->
      received += key
      key != ";"
    }
    val editor = editor("class A { void M() { | } }")
    editor.type("{x;")
    assertEquals(listOf("{", ";"), received)
    assertEquals("class A { void M() { x;| } }", editor.textWithCaret)

    editor.caretModel.addCaret(LogicalPosition(0, 0), false)
    editor.type("(")
    val text = editor("namespace N;|", "notes.txt")
    text.type("{")
    val virtualSpace = editor("class A {}")
    virtualSpace.caretModel.currentCaret.moveToLogicalPosition(LogicalPosition(0, 20))
    virtualSpace.type("}")
    assertEquals(listOf("{", ";"), received)
    assertEquals("namespace N;{", text.document.text)
    assertEquals("class A {}}", virtualSpace.document.text)
  }

  @Test
  fun `a semicolon at the end of a line re-indents the line by brace depth`() {
    val editor = editor("class A\n{\n    void M()\n    {\nx = 1|\n    }\n}")
    val guarded = ArrayList<Boolean>()
    editor.document.addDocumentListener(object : DocumentListener {
      override fun documentChanged(event: DocumentEvent) {
        if (event.newLength > 0) guarded += RiderBreakingWorkflowChangeInterceptor.isInsideGuardedChange(editor)
      }
    })
    editor.type(";")
    assertEquals("class A\n{\n    void M()\n    {\n        x = 1;|\n    }\n}", editor.textWithCaret)
    // The typed key is the user's; the new indent is marked as the frontend's own change.
    assertEquals(listOf(false, true), guarded)

    val deep = editor("class A\n{\n              int x|\n}")
    deep.type(";")
    assertEquals("class A\n{\n    int x;|\n}", deep.textWithCaret)

    // Text after the caret, or a line inside a multi-line string, keeps its indent.
    val followed = editor("class A\n{\nint x| // c\n}")
    followed.type(";")
    assertEquals("class A\n{\nint x;| // c\n}", followed.textWithCaret)
    val raw = editor("class A\n{\n    var s = \"\"\"\n  x|\n  \"\"\";\n}")
    raw.type(";")
    assertEquals("class A\n{\n    var s = \"\"\"\n  x;|\n  \"\"\";\n}", raw.textWithCaret)

    // C# embedded in a file of another language stops the later delegates and keeps its indent.
    val embedded = editor("class A\n{\nint x;|\n}")
    val file = CSharpParserDefinition().createFile(FileViewProvider(project, embedded.virtualFile, object : Language("HTML") {}) { embedded.document.text })
    assertEquals(TypedHandlerDelegate.Result.STOP, TypedHandlerDelegate.EP_NAME.extensionList.single().charTyped(';', project, embedded, file))
    assertEquals("class A\n{\nint x;|\n}", embedded.textWithCaret)
  }

  @Test
  fun `Tab and Shift+Tab select the line's structural elements through the registered handlers`() {
    val tab = EditorActionManager.getInstance().getActionHandler("EditorTab")
    val shiftTab = EditorActionManager.getInstance().getActionHandler("EditorUnindentSelection")
    val editor = editor("class A\n{\n    void M() { Foo(|a, \"b\", 42); }\n}")
    val selections = listOf(tab, tab, tab, shiftTab).map {
      it.execute(editor, null, dataContext)
      editor.selectedText
    }
    assertEquals(listOf("a", "\"b\"", "42", "\"b\""), selections)
    assertTrue(RiderStructuralNavigation.getInstance(project).isSelectedByTabNavigation.value)

    // In a line's indent Tab indents, as it does everywhere once navigation is off.
    val indent = editor("class A\n{\n|x = 1;\n}")
    tab.execute(indent, null, dataContext)
    assertEquals("class A\n{\n    |x = 1;\n}", indent.textWithCaret)
    RiderStructuralNavigation.getInstance(project).isEnabled.set(false)
    val off = editor("Foo(|a);")
    tab.execute(off, null, dataContext)
    assertEquals("Foo(    |a);", off.textWithCaret)
    assertFalse(RiderStructuralNavigation.getInstance(project).isSelectedByTabNavigation.value)
  }
}
