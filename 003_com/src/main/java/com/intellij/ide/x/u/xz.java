// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.intellij.ide.x.u;

import javax.swing.Icon;
import java.awt.Frame;

public class xz {
  public int getExitCode() {
    throw new UnsupportedOperationException();
  }

  public xz(Frame p0, String p1, String p2, String[] p3, int p4, long p5, Icon p6) {
    throw new UnsupportedOperationException();
  }
}
