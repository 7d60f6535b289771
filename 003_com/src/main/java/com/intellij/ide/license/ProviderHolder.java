// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.intellij.ide.license;

import com.intellij.ide.assets.ComponentProvider;
import com.intellij.ide.assets.ClientId2;

public class ProviderHolder extends ComponentProvider {
  public ProviderHolder(ClientId2 p0, String p1, long p2, char p3, int p4) {
    throw new UnsupportedOperationException();
  }
}
