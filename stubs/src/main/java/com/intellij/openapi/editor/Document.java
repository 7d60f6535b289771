// Stand-in for the platform's editable text document.
package com.intellij.openapi.editor;

import com.intellij.openapi.Disposable;
import com.intellij.openapi.editor.event.DocumentListener;
import com.intellij.openapi.util.UserDataHolder;

public interface Document extends UserDataHolder {
  String getText();

  CharSequence getCharsSequence();

  CharSequence getImmutableCharSequence();

  int getTextLength();

  void setText(CharSequence text);

  boolean isWritable();

  void setReadOnly(boolean isReadOnly);

  void insertString(int offset, CharSequence s);

  void deleteString(int startOffset, int endOffset);

  void replaceString(int startOffset, int endOffset, CharSequence s);

  int getLineCount();

  int getLineNumber(int offset);

  int getLineStartOffset(int line);

  int getLineEndOffset(int line);

  long getModificationStamp();

  void addDocumentListener(DocumentListener listener);

  /** The listener is removed when the disposable is disposed. */
  void addDocumentListener(DocumentListener listener, Disposable parentDisposable);

  void removeDocumentListener(DocumentListener listener);
}
