// Stand-in for the platform's in-memory document.
package com.intellij.openapi.editor.impl;

import com.intellij.openapi.Disposable;
import com.intellij.openapi.editor.Document;
import com.intellij.openapi.editor.event.DocumentEvent;
import com.intellij.openapi.editor.event.DocumentListener;
import com.intellij.openapi.util.Disposer;
import com.intellij.openapi.util.UserDataHolderBase;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Holds its text in memory; each change bumps the modification stamp and is reported before and after. */
public class DocumentImpl extends UserDataHolderBase implements Document {
  private final List<DocumentListener> listeners = new CopyOnWriteArrayList<>();
  private String text;
  private boolean readOnly;
  private long modificationStamp;

  public DocumentImpl(CharSequence text) {
    this.text = text.toString();
  }

  @Override
  public synchronized String getText() {
    return text;
  }

  @Override
  public CharSequence getCharsSequence() {
    return getText();
  }

  @Override
  public CharSequence getImmutableCharSequence() {
    return getText();
  }

  @Override
  public synchronized int getTextLength() {
    return text.length();
  }

  @Override
  public void setText(CharSequence text) {
    change(0, getTextLength(), text, true);
  }

  @Override
  public boolean isWritable() {
    return !readOnly;
  }

  @Override
  public void setReadOnly(boolean isReadOnly) {
    readOnly = isReadOnly;
  }

  @Override
  public void insertString(int offset, CharSequence s) {
    change(offset, offset, s, false);
  }

  @Override
  public void deleteString(int startOffset, int endOffset) {
    change(startOffset, endOffset, "", false);
  }

  @Override
  public void replaceString(int startOffset, int endOffset, CharSequence s) {
    change(startOffset, endOffset, s, false);
  }

  private void change(int start, int end, CharSequence newText, boolean wholeText) {
    if (readOnly) throw new IllegalStateException("The document is read-only");
    String current = getText();
    if (start < 0 || start > end || end > current.length()) {
      throw new IndexOutOfBoundsException("Range " + start + ".." + end + " is outside the text of length " + current.length());
    }
    DocumentEvent event = new Event(this, start, current.substring(start, end), newText.toString(), wholeText);
    for (DocumentListener listener : listeners) listener.beforeDocumentChange(event);
    synchronized (this) {
      text = current.substring(0, start) + newText + current.substring(end);
      modificationStamp++;
    }
    for (DocumentListener listener : listeners) listener.documentChanged(event);
  }

  /** Lines are separated by '\n'; the last line has no separator. */
  @Override
  public int getLineCount() {
    return (int)getText().chars().filter(c -> c == '\n').count() + 1;
  }

  @Override
  public int getLineNumber(int offset) {
    String current = getText();
    if (offset < 0 || offset > current.length()) throw new IndexOutOfBoundsException("Offset " + offset);
    return (int)current.substring(0, offset).chars().filter(c -> c == '\n').count();
  }

  @Override
  public int getLineStartOffset(int line) {
    String current = getText();
    int offset = 0;
    for (int i = 0; i < line; i++) {
      offset = current.indexOf('\n', offset) + 1;
      if (offset == 0) throw new IndexOutOfBoundsException("Line " + line);
    }
    return offset;
  }

  @Override
  public int getLineEndOffset(int line) {
    String current = getText();
    int end = current.indexOf('\n', getLineStartOffset(line));
    return end < 0 ? current.length() : end;
  }

  @Override
  public synchronized long getModificationStamp() {
    return modificationStamp;
  }

  @Override
  public void addDocumentListener(DocumentListener listener) {
    listeners.add(listener);
  }

  @Override
  public void addDocumentListener(DocumentListener listener, Disposable parentDisposable) {
    listeners.add(listener);
    Disposer.register(parentDisposable, () -> removeDocumentListener(listener));
  }

  @Override
  public void removeDocumentListener(DocumentListener listener) {
    listeners.remove(listener);
  }

  private static final class Event extends DocumentEvent {
    private final int offset;
    private final String oldFragment;
    private final String newFragment;
    private final boolean wholeText;

    Event(Document document, int offset, String oldFragment, String newFragment, boolean wholeText) {
      super(document);
      this.offset = offset;
      this.oldFragment = oldFragment;
      this.newFragment = newFragment;
      this.wholeText = wholeText;
    }

    @Override
    public int getOffset() {
      return offset;
    }

    @Override
    public CharSequence getOldFragment() {
      return oldFragment;
    }

    @Override
    public CharSequence getNewFragment() {
      return newFragment;
    }

    @Override
    public boolean isWholeTextReplaced() {
      return wholeText;
    }

    @Override
    public String toString() {
      return "DocumentEvent(" + offset + ": '" + oldFragment + "' -> '" + newFragment + "')";
    }
  }
}
