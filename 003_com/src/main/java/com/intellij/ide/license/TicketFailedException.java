// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.intellij.ide.license;

import com.intellij.ide.confirm.ActionPanel;

public class TicketFailedException extends RuntimeException implements ActionPanel {
  public TicketFailedException(String p0) {
    throw new UnsupportedOperationException();
  }

  public TicketFailedException(String p0, String p1) {
    throw new UnsupportedOperationException();
  }
}
