// Stand-in for the platform's typing engine: types the character at the caret, pairing and
// over-typing quotes as the language's quote handler says, then calls the typedHandler delegates
// until one stops.
package com.intellij.codeInsight.editorActions;

import com.intellij.openapi.actionSystem.DataContext;
import com.intellij.openapi.editor.Caret;
import com.intellij.openapi.editor.Document;
import com.intellij.openapi.editor.Editor;
import com.intellij.openapi.editor.actionSystem.TypedActionHandler;
import com.intellij.openapi.editor.highlighter.EditorHighlighterFactory;
import com.intellij.openapi.editor.highlighter.HighlighterIterator;
import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiFile;
import com.intellij.psi.util.PsiUtilBase;

public class TypedHandler implements TypedActionHandler {
  @Override
  public void execute(Editor editor, char c, DataContext dataContext) {
    Project project = editor.getProject();
    PsiFile file = project == null ? null : PsiUtilBase.getPsiFileInEditor(editor, project);
    QuoteHandler quotes = file == null ? null : LanguageQuoteHandling.INSTANCE.forLanguage(file.getLanguage());
    Caret caret = editor.getCaretModel().getCurrentCaret();
    Document document = editor.getDocument();
    int offset = caret.getOffset();
    boolean quote = quotes != null && (c == '"' || c == '\'');
    if (quote && offset < document.getTextLength() && document.getCharsSequence().charAt(offset) == c
        && quotes.isClosingQuote(iteratorAt(editor, offset), offset)) {
      caret.moveToOffset(offset + 1);
    }
    else {
      document.insertString(offset, String.valueOf(c));
      caret.moveToOffset(offset + 1);
      HighlighterIterator iterator = quote ? iteratorAt(editor, offset) : null;
      if (iterator != null && !iterator.atEnd() && quotes.isOpeningQuote(iterator, offset) && quotes.hasNonClosedLiteral(editor, iterator, offset)) {
        document.insertString(offset + 1, String.valueOf(c));
      }
    }
    if (file == null) return;
    for (TypedHandlerDelegate delegate : TypedHandlerDelegate.EP_NAME.getExtensionList()) {
      if (delegate.charTyped(c, project, editor, file) == TypedHandlerDelegate.Result.STOP) break;
    }
  }

  private static HighlighterIterator iteratorAt(Editor editor, int offset) {
    return EditorHighlighterFactory.getInstance().createEditorHighlighter(editor.getProject(), editor.getVirtualFile(), editor.getDocument())
      .createIterator(offset);
  }
}
