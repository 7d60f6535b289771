// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.intellij.ide.assets.confirm;

import javax.swing.event.HyperlinkListener;
import javax.swing.event.HyperlinkEvent;
import javax.swing.JEditorPane;
import java.util.concurrent.atomic.AtomicBoolean;

public class ToggleLinkListener implements HyperlinkListener {
  public ToggleLinkListener(Key2 p0, AtomicBoolean p1, JEditorPane p2) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void hyperlinkUpdate(HyperlinkEvent e) {
    throw new UnsupportedOperationException();
  }
}
