package com.jetbrains.rider.languages.fileTypes.csharp

import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.editor.actionSystem.TypedAction
import com.intellij.openapi.editor.impl.DocumentImpl
import com.intellij.openapi.editor.impl.EditorImpl
import com.intellij.testFramework.LightVirtualFile
import host.Host
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.io.TempDir
import java.nio.file.Path

/** Boots the host on the parts' descriptors, one host per test, and makes editors over C# text. */
abstract class CSharpHostTestBase {
  lateinit var host: Host
  val output = ArrayList<String>()
  val project get() = host.project
  val dataContext = DataContext { if (it == "project") project else null }

  @BeforeEach
  fun boot(@TempDir dir: Path) {
    host = Host.boot(dir) { output.add(it) }
  }

  @AfterEach
  fun close() = host.close()

  /** An editor over the text, its caret where `|` stands (the bar is not part of the text). */
  fun editor(text: String, fileName: String = "Program.cs"): EditorImpl {
    val caret = text.indexOf('|').coerceAtLeast(0)
    return EditorImpl(DocumentImpl(text.replaceFirst("|", "")), project, LightVirtualFile(fileName)).apply {
      caretModel.moveToOffset(caret)
    }
  }

  /** The text with `|` at the caret. */
  val EditorImpl.textWithCaret: String get() = StringBuilder(document.text).insert(caretModel.offset, '|').toString()

  val EditorImpl.selectedText: String
    get() = caretModel.currentCaret.let { document.text.substring(it.selectionStart, it.selectionEnd) }

  /** Types the characters one by one through the registered typing handlers. */
  fun EditorImpl.type(text: String) = text.forEach { TypedAction.getInstance().handler.execute(this, it, dataContext) }
}
