// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.intellij.ide.browser;

import javax.swing.Icon;

public class LinkItem {
  public LinkItem(long p0, String p1, Icon p2, String p3) {
    throw new UnsupportedOperationException();
  }
}
