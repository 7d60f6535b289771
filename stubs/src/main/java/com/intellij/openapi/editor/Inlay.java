// Stand-in for the platform's inlay: an element drawn by its renderer inside the editor's text.
package com.intellij.openapi.editor;

public interface Inlay<T> {
  Editor getEditor();

  T getRenderer();

  int getOffset();
}
