// Stand-in for the platform's message bundle that a language pack may override.
package com.intellij;

public class DynamicBundle extends AbstractBundle {
  protected DynamicBundle(String pathToBundle) {
    super(pathToBundle);
  }
}
