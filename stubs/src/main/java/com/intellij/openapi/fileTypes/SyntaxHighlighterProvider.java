// Stand-in for the platform's provider of syntax highlighters by file type.
package com.intellij.openapi.fileTypes;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;

public interface SyntaxHighlighterProvider {
  SyntaxHighlighter create(FileType fileType, Project project, VirtualFile file);
}
