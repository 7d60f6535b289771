// Stand-in for the platform's read-only view of some lines of an editor; the stand-in draws nothing.
package com.intellij.codeInsight.hint;

import com.intellij.openapi.editor.Editor;

import javax.swing.JPanel;

public final class EditorFragmentComponent extends JPanel {
  private final Editor editor;

  private EditorFragmentComponent(Editor editor) {
    this.editor = editor;
  }

  public static EditorFragmentComponent createEditorFragmentComponent(Editor editor, int startLine, int endLine,
                                                                      boolean showFolding, boolean showGutter) {
    return new EditorFragmentComponent(editor);
  }

  public Editor getEditor() {
    return editor;
  }
}
