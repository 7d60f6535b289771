// Stand-in for the platform's binding of files to their documents: a file's document is created
// once, from the file's content, and knows its file.
package com.intellij.openapi.fileEditor;

import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.editor.Document;
import com.intellij.openapi.editor.impl.DocumentImpl;
import com.intellij.openapi.util.Key;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.testFramework.LightVirtualFile;

import java.util.Map;
import java.util.WeakHashMap;

public final class FileDocumentManager {
  private static final FileDocumentManager INSTANCE = new FileDocumentManager();
  private static final Key<VirtualFile> FILE_KEY = Key.create("FileDocumentManager.file");
  private final Map<VirtualFile, Document> documents = new WeakHashMap<>();

  public static FileDocumentManager getInstance() {
    return INSTANCE;
  }

  public synchronized Document getDocument(VirtualFile file) {
    return documents.computeIfAbsent(file, f -> {
      Document document = new DocumentImpl(f instanceof LightVirtualFile light ? light.getContent() : "");
      document.putUserData(FILE_KEY, f);
      return document;
    });
  }

  public VirtualFile getFile(Document document) {
    return document.getUserData(FILE_KEY);
  }

  /** Tells the application's listeners before the document is written; the stand-in writes nowhere. */
  public void saveDocument(Document document) {
    ApplicationManager.getApplication().getMessageBus().syncPublisher(FileDocumentManagerListener.TOPIC).beforeDocumentSaving(document);
  }
}
