// Stand-in for the platform's read-only view of some lines of an editor.
package com.intellij.codeInsight.hint;

import com.intellij.openapi.editor.Editor;

import javax.swing.JPanel;

public final class EditorFragmentComponent extends JPanel {
  private final Editor editor;
  private final int startLine;
  private final int endLine;

  private EditorFragmentComponent(Editor editor, int startLine, int endLine) {
    this.editor = editor;
    this.startLine = startLine;
    this.endLine = endLine;
  }

  public static EditorFragmentComponent createEditorFragmentComponent(Editor editor, int startLine, int endLine,
                                                                      boolean showFolding, boolean showGutter) {
    return new EditorFragmentComponent(editor, startLine, endLine);
  }

  public Editor getEditor() {
    return editor;
  }

  public int getStartLine() {
    return startLine;
  }

  public int getEndLine() {
    return endLine;
  }
}
