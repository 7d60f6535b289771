// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.intellij.ide.assets.G;

import java.util.concurrent.Future;

public class xv implements Runnable {
  public xv(Future p0, com.intellij.ide.x.u.xI p1) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void run() {
    throw new UnsupportedOperationException();
  }
}
