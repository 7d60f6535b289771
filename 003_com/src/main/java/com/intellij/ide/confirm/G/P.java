// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.intellij.ide.confirm.G;

import javax.swing.event.HyperlinkListener;
import javax.swing.event.HyperlinkEvent;

public class P implements HyperlinkListener {
  public P(j p0) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void hyperlinkUpdate(HyperlinkEvent e) {
    throw new UnsupportedOperationException();
  }
}
