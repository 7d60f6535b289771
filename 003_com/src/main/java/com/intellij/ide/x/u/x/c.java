// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.intellij.ide.x.u.x;

import java.util.concurrent.CompletionStage;

public class c {
  public CompletionStage x() {
    throw new UnsupportedOperationException();
  }
}
