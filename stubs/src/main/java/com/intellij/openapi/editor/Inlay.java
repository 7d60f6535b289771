// Stand-in for the platform's inlay: an element shown between the editor's text.
package com.intellij.openapi.editor;

import com.intellij.openapi.util.UserDataHolder;

public interface Inlay<T> extends UserDataHolder {
  Editor getEditor();
}
