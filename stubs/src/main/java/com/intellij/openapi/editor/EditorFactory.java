// Stand-in for the platform's editor factory.
package com.intellij.openapi.editor;

import com.intellij.openapi.editor.impl.EditorFactoryImpl;
import com.intellij.openapi.project.Project;

public abstract class EditorFactory {
  public static EditorFactory getInstance() {
    return EditorFactoryImpl.INSTANCE;
  }

  public abstract Document createDocument(CharSequence text);

  public abstract Editor createEditor(Document document, Project project);

  public abstract void releaseEditor(Editor editor);

  public abstract Editor[] getAllEditors();
}
