// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.intellij.ide.assets;

public class Documents {
  public static class Document2 {
  }
}
