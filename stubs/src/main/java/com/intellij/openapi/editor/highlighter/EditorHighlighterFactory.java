// Stand-in for the platform's factory of editor highlighters: the document is lexed whole by the
// syntax highlighter of the file's language whenever an iterator is made.
package com.intellij.openapi.editor.highlighter;

import com.intellij.lang.Language;
import com.intellij.lexer.Lexer;
import com.intellij.openapi.editor.Document;
import com.intellij.openapi.fileTypes.FileTypeManager;
import com.intellij.openapi.fileTypes.LanguageFileType;
import com.intellij.openapi.fileTypes.SyntaxHighlighter;
import com.intellij.openapi.fileTypes.SyntaxHighlighterFactory;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.tree.IElementType;

import java.util.ArrayList;
import java.util.List;

public final class EditorHighlighterFactory {
  private static final EditorHighlighterFactory INSTANCE = new EditorHighlighterFactory();

  public static EditorHighlighterFactory getInstance() {
    return INSTANCE;
  }

  public EditorHighlighter createEditorHighlighter(Project project, VirtualFile file, Document document) {
    Language language = FileTypeManager.getInstance().getFileTypeByFileName(file.getName()) instanceof LanguageFileType type ? type.getLanguage() : null;
    SyntaxHighlighter highlighter = language == null ? null : SyntaxHighlighterFactory.getSyntaxHighlighter(language, project, file);
    return offset -> {
      List<Object[]> tokens = new ArrayList<>();
      if (highlighter != null) {
        Lexer lexer = highlighter.getHighlightingLexer();
        for (lexer.start(document.getImmutableCharSequence()); lexer.getTokenType() != null; lexer.advance()) {
          tokens.add(new Object[]{lexer.getTokenType(), lexer.getTokenStart(), lexer.getTokenEnd()});
        }
      }
      int at = 0;
      while (at < tokens.size() && (int)tokens.get(at)[2] <= offset) at++;
      return new Iterator(tokens, at, document);
    };
  }

  private static final class Iterator implements HighlighterIterator {
    private final List<Object[]> tokens;
    private final Document document;
    private int index;

    Iterator(List<Object[]> tokens, int index, Document document) {
      this.tokens = tokens;
      this.index = index;
      this.document = document;
    }

    @Override
    public IElementType getTokenType() {
      return (IElementType)tokens.get(index)[0];
    }

    @Override
    public int getStart() {
      return (int)tokens.get(index)[1];
    }

    @Override
    public int getEnd() {
      return (int)tokens.get(index)[2];
    }

    @Override
    public void advance() {
      index++;
    }

    @Override
    public void retreat() {
      index--;
    }

    @Override
    public boolean atEnd() {
      return index < 0 || index >= tokens.size();
    }

    @Override
    public Document getDocument() {
      return document;
    }
  }
}
