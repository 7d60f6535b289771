// Stand-in for the platform's editor: an in-memory editor over a document, with carets that follow
// the document's changes.
package com.intellij.openapi.editor.impl;

import com.intellij.openapi.editor.Caret;
import com.intellij.openapi.editor.CaretModel;
import com.intellij.openapi.editor.Document;
import com.intellij.openapi.editor.Editor;
import com.intellij.openapi.editor.LogicalPosition;
import com.intellij.openapi.editor.event.DocumentEvent;
import com.intellij.openapi.editor.event.DocumentListener;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.UserDataHolderBase;
import com.intellij.openapi.vfs.VirtualFile;

import java.util.ArrayList;
import java.util.List;

public class EditorImpl extends UserDataHolderBase implements Editor {
  private final Document document;
  private final Project project;
  private final VirtualFile file;
  private final List<Caret> carets = new ArrayList<>();
  private boolean viewer;

  public EditorImpl(Document document, Project project, VirtualFile file) {
    this.document = document;
    this.project = project;
    this.file = file;
    carets.add(new CaretImpl());
    document.addDocumentListener(new DocumentListener() {
      @Override
      public void documentChanged(DocumentEvent e) {
        for (Caret caret : carets) ((CaretImpl)caret).shift(e);
      }
    });
  }

  @Override
  public Document getDocument() {
    return document;
  }

  @Override
  public Project getProject() {
    return project;
  }

  @Override
  public VirtualFile getVirtualFile() {
    return file;
  }

  @Override
  public boolean isViewer() {
    return viewer;
  }

  public void setViewer(boolean isViewer) {
    viewer = isViewer;
  }

  @Override
  public boolean isInsertMode() {
    return true;
  }

  @Override
  public LogicalPosition offsetToLogicalPosition(int offset) {
    int line = document.getLineNumber(offset);
    return new LogicalPosition(line, offset - document.getLineStartOffset(line));
  }

  @Override
  public int logicalPositionToOffset(LogicalPosition pos) {
    return Math.min(document.getLineStartOffset(pos.line) + pos.column, document.getLineEndOffset(pos.line));
  }

  private final CaretModel caretModel = new CaretModel() {
    @Override
    public int getCaretCount() {
      return carets.size();
    }

    @Override
    public Caret getPrimaryCaret() {
      return carets.get(0);
    }

    @Override
    public Caret getCurrentCaret() {
      return carets.get(0);
    }

    @Override
    public List<Caret> getAllCarets() {
      return List.copyOf(carets);
    }

    @Override
    public Caret addCaret(LogicalPosition pos, boolean makePrimary) {
      CaretImpl caret = new CaretImpl();
      caret.moveToLogicalPosition(pos);
      carets.add(makePrimary ? 0 : carets.size(), caret);
      return caret;
    }
  };

  @Override
  public CaretModel getCaretModel() {
    return caretModel;
  }

  private final class CaretImpl implements Caret {
    private int offset;
    private int virtualColumns;
    private int selectionStart;
    private int selectionEnd;

    void shift(DocumentEvent e) {
      offset = shifted(offset, e);
      selectionStart = shifted(selectionStart, e);
      selectionEnd = shifted(selectionEnd, e);
    }

    /** An offset after the change moves with the text; one inside replaced text moves to its end. */
    private static int shifted(int offset, DocumentEvent e) {
      if (offset <= e.getOffset()) return offset;
      if (offset >= e.getOffset() + e.getOldLength()) return offset + e.getNewLength() - e.getOldLength();
      return e.getOffset() + e.getNewLength();
    }

    @Override
    public Editor getEditor() {
      return EditorImpl.this;
    }

    @Override
    public int getOffset() {
      return offset;
    }

    @Override
    public void moveToOffset(int offset) {
      this.offset = offset;
      virtualColumns = 0;
    }

    @Override
    public LogicalPosition getLogicalPosition() {
      LogicalPosition pos = offsetToLogicalPosition(offset);
      return new LogicalPosition(pos.line, pos.column + virtualColumns);
    }

    @Override
    public void moveToLogicalPosition(LogicalPosition pos) {
      offset = logicalPositionToOffset(pos);
      virtualColumns = pos.column - offsetToLogicalPosition(offset).column;
    }

    @Override
    public boolean hasSelection() {
      return selectionStart < selectionEnd;
    }

    @Override
    public int getSelectionStart() {
      return hasSelection() ? selectionStart : offset;
    }

    @Override
    public int getSelectionEnd() {
      return hasSelection() ? selectionEnd : offset;
    }

    @Override
    public void setSelection(int startOffset, int endOffset) {
      selectionStart = startOffset;
      selectionEnd = endOffset;
    }

    @Override
    public void removeSelection() {
      selectionStart = selectionEnd = 0;
    }
  }
}
