// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.intellij.ide.assets;

import com.intellij.ide.license.PluginDescriptor;

public class PluginItemInfo {
  public PluginItemInfo(ClientId2 p0, Candidate p1, long p2, boolean p3, boolean p4) {
    throw new UnsupportedOperationException();
  }

  public PluginItemInfo(ClientId2 p0, PluginDescriptor p1, long p2, boolean p3, boolean p4) {
    throw new UnsupportedOperationException();
  }

  public PluginItemInfo(long p0, ClientId2 p1) {
    throw new UnsupportedOperationException();
  }
}
