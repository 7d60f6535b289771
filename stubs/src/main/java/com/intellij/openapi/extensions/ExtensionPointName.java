// Stand-in for the platform's extension point name: its list comes from the host's registry of
// what the descriptors declared.
package com.intellij.openapi.extensions;

import com.intellij.openapi.components.ComponentManager;
import host.Extensions;

import java.util.List;

public final class ExtensionPointName<T> {
  private final String name;

  public ExtensionPointName(String name) {
    this.name = name;
  }

  public static <T> ExtensionPointName<T> create(String name) {
    return new ExtensionPointName<>(name);
  }

  public String getName() {
    return name;
  }

  public List<T> getExtensionList() {
    return Extensions.INSTANCE.list(name);
  }

  public List<T> getExtensions() {
    return getExtensionList();
  }

  /** The extensions of a project-level point, created for that project. */
  public List<T> getExtensions(ComponentManager area) {
    return Extensions.INSTANCE.list(name, area);
  }
}
