// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.intellij.ide.x.session;

public class ProcessorConfig {
  public ProcessorConfig(long p0, String p1) {
    throw new UnsupportedOperationException();
  }
}
