// Stand-in for the platform's editor actions: each action's engine handler wrapped by the
// editorActionHandler classes registered for it (`action="EditorTab"`).
package com.intellij.openapi.editor.actionSystem;

import com.intellij.openapi.actionSystem.DataContext;
import com.intellij.openapi.editor.Caret;
import com.intellij.openapi.editor.Document;
import com.intellij.openapi.editor.Editor;

public final class EditorActionManager {
  private static final EditorActionManager INSTANCE = new EditorActionManager();
  private static final String INDENT = "    ";

  public static EditorActionManager getInstance() {
    return INSTANCE;
  }

  public EditorActionHandler getActionHandler(String actionId) {
    return HandlerChain.wrap("com.intellij.editorActionHandler", EditorActionHandler.class, new EngineHandler(actionId),
                             attributes -> actionId.equals(attributes.get("action")));
  }

  /** The engine's own Tab (indent at the caret) and Shift+Tab (unindent the caret's line); other actions do nothing. */
  private static final class EngineHandler extends EditorActionHandler {
    private final String actionId;

    EngineHandler(String actionId) {
      this.actionId = actionId;
    }

    @Override
    protected void doExecute(Editor editor, Caret caret, DataContext dataContext) {
      Caret target = caret != null ? caret : editor.getCaretModel().getCurrentCaret();
      Document document = editor.getDocument();
      if (actionId.equals("EditorTab")) {
        int offset = target.getOffset();
        document.insertString(offset, INDENT);
        target.moveToOffset(offset + INDENT.length());
      }
      else if (actionId.equals("EditorUnindentSelection")) {
        int start = document.getLineStartOffset(document.getLineNumber(target.getOffset()));
        int end = start;
        while (end < start + INDENT.length() && end < document.getTextLength() && document.getCharsSequence().charAt(end) == ' ') end++;
        document.deleteString(start, end);
      }
    }
  }
}
