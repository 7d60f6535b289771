// Stand-in for the platform's provider of text editors: it wraps an editor as a file editor.
package com.intellij.openapi.fileEditor.impl.text;

import com.intellij.openapi.editor.Editor;
import com.intellij.openapi.fileEditor.FileDocumentManager;
import com.intellij.openapi.fileEditor.TextEditor;
import com.intellij.openapi.util.Key;
import com.intellij.openapi.util.UserDataHolderBase;
import com.intellij.openapi.vfs.VirtualFile;

import javax.swing.JComponent;

public class TextEditorProvider {
  private static final TextEditorProvider INSTANCE = new TextEditorProvider();
  private static final Key<TextEditor> KEY = Key.create("TextEditorProvider.textEditor");

  public static TextEditorProvider getInstance() {
    return INSTANCE;
  }

  /** One text editor per editor, kept in its user data. */
  public TextEditor getTextEditor(Editor editor) {
    TextEditor textEditor = editor.getUserData(KEY);
    if (textEditor == null) editor.putUserData(KEY, textEditor = new Wrapper(editor));
    return textEditor;
  }

  private static final class Wrapper extends UserDataHolderBase implements TextEditor {
    private final Editor editor;

    Wrapper(Editor editor) {
      this.editor = editor;
    }

    @Override
    public Editor getEditor() {
      return editor;
    }

    @Override
    public JComponent getComponent() {
      return editor.getComponent();
    }

    @Override
    public VirtualFile getFile() {
      return FileDocumentManager.getInstance().getFile(editor.getDocument());
    }
  }
}
