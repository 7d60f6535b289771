// Stand-in for the platform's evaluate handler: the text selected in the editor, with its range.
package com.intellij.xdebugger.impl.actions.handlers

import com.intellij.openapi.editor.Editor
import com.intellij.openapi.project.Project
import com.intellij.openapi.util.TextRange
import com.intellij.psi.PsiFile
import com.intellij.xdebugger.evaluation.XDebuggerEvaluator
import org.jetbrains.concurrency.AsyncPromise
import org.jetbrains.concurrency.Promise

object XDebuggerEvaluateActionHandler {
  @JvmStatic
  fun getSelectedTextAsync(project: Project?, evaluator: XDebuggerEvaluator, editor: Editor?, psiFile: PsiFile?): Promise<Pair<String, TextRange>?> {
    val promise = AsyncPromise<Pair<String, TextRange>?>()
    val text = editor?.selectionModel?.getSelectedText(editor)
    promise.setResult(text?.let { it to TextRange(0, it.length) })
    return promise
  }
}
