package com.jetbrains.rider.languages.fileTypes.csharp.assists

import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.editor.Caret
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.editor.actionSystem.EditorActionHandler
import com.intellij.psi.tree.IElementType
import com.jetbrains.rider.languages.fileTypes.csharp.kotoparser.CSharpTokenWalker
import com.jetbrains.rider.languages.fileTypes.csharp.kotoparser.lexer.CSharpTokenType
import com.jetbrains.rider.languages.fileTypes.csharp.assists.literalTokenSet as LITERALS

/**
 * Structural navigation: Tab selects the next element of the caret's line (a name, keyword, number
 * or literal), Shift+Tab the previous one. Tab keeps its own meaning (the original handler) when
 * navigation is off, with several carets, in a line's indent, over a selection the navigation did
 * not make, and where the line has no element left that way.
 */
object TabNavigationAction {
  fun handleAction(dataContext: DataContext?, caret: Caret?, editor: Editor, isLeft: Boolean, originalHandler: EditorActionHandler) {
    val navigation = editor.project?.let { RiderStructuralNavigation.getInstance(it) }
    val current = caret ?: editor.caretModel.currentCaret
    val target = navigation?.takeIf { it.isEnabled.value && it.settings.value.navigateOnTab && editor.caretModel.caretCount == 1 }
      ?.let { findTarget(editor, current, isLeft, it) }
    if (target == null) {
      navigation?.isSelectedByTabNavigation?.set(false)
      originalHandler.execute(editor, caret, dataContext)
      return
    }
    current.moveToOffset(target.endOffset.toInt())
    current.setSelection(target.startOffset.toInt(), target.endOffset.toInt())
    navigation.isSelectedByTabNavigation.set(true)
  }

  private fun findTarget(editor: Editor, caret: Caret, isLeft: Boolean, navigation: RiderStructuralNavigation): CSharpTokenWalker? {
    if (caret.hasSelection() && !navigation.isSelectedByTabNavigation.value) return null
    val document = editor.document
    val line = document.getLineNumber(caret.offset)
    val lineStart = document.getLineStartOffset(line)
    val lineEnd = document.getLineEndOffset(line)
    if (document.charsSequence.subSequence(lineStart, caret.selectionStart).isBlank()) return null
    val elements = CSharpTokenWalker.of(document.immutableCharSequence)
      .filter { it.startOffset >= lineStart && it.endOffset <= lineEnd && isElement(it.node) }
    return if (isLeft) elements.lastOrNull { it.endOffset <= caret.selectionStart }
    else elements.firstOrNull { it.startOffset >= caret.selectionEnd }
  }

  private fun isElement(type: IElementType) = type == CSharpTokenType.IDENTIFIER || type == CSharpTokenType.NUMERIC_LITERAL ||
                                              CSharpTokenType.KEYWORDS.contains(type) || LITERALS.contains(type)
}
