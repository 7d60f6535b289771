// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.intellij.ide.license;

import com.intellij.ide.x.session.SessionInfo;
import com.intellij.ide.x.session.PluginInfo;

public class SessionEntry {
  public SessionEntry(RemoteProjectSession p0, PluginInfo p1, long p2, SessionInfo p3) {
    throw new UnsupportedOperationException();
  }
}
