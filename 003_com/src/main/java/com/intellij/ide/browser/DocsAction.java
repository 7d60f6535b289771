// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.intellij.ide.browser;

import javax.swing.AbstractAction;
import java.awt.event.ActionEvent;

public class DocsAction extends AbstractAction {
  public DocsAction(SupportActions p0, String p1) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    throw new UnsupportedOperationException();
  }
}
