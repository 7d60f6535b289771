// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.intellij.ide.x.session;

import java.io.File;

public class SessionInfo {
  public SessionInfo(PluginInfo p0, long p1, String p2, File p3) {
    throw new UnsupportedOperationException();
  }
}
