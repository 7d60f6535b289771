// Stand-in for the platform's selection of an editor: a start and an end offset.
package com.intellij.openapi.editor;

import com.intellij.openapi.util.Key;

public final class SelectionModel {
  private static final Key<SelectionModel> KEY = Key.create("SelectionModel");
  private int start;
  private int end;

  /** One model per editor, kept in its user data. */
  static SelectionModel of(Editor editor) {
    SelectionModel model = editor.getUserData(KEY);
    if (model == null) editor.putUserData(KEY, model = new SelectionModel());
    return model;
  }

  public boolean hasSelection() {
    return end > start;
  }

  public void setSelection(int start, int end) {
    this.start = start;
    this.end = end;
  }

  public String getSelectedText(Editor editor) {
    return hasSelection() ? editor.getDocument().getText().substring(start, end) : null;
  }
}
