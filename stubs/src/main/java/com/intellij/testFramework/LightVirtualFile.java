// Stand-in for the platform's in-memory virtual file.
package com.intellij.testFramework;

import com.intellij.openapi.vfs.VirtualFile;

public class LightVirtualFile extends VirtualFile {
  private final String name;
  private final CharSequence content;

  public LightVirtualFile(String name, CharSequence content) {
    this.name = name;
    this.content = content;
  }

  public LightVirtualFile(String name) {
    this(name, "");
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public String getPath() {
    return "/" + name;
  }

  @Override
  public boolean isWritable() {
    return false;
  }

  public CharSequence getContent() {
    return content;
  }
}
