// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.intellij.ide.assets.confirm;

public class LinkEntry {
  public String getPrimaryLink() {
    throw new UnsupportedOperationException();
  }

  public String getSecondaryLink() {
    throw new UnsupportedOperationException();
  }
}
