// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.intellij.ide.assets.license;

import java.util.function.Consumer;

public class TicketRequest {
  public TicketRequest(long p0, String p1, Consumer<TicketReply> p2) {
    throw new UnsupportedOperationException();
  }
}
