// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.intellij.ide.license;

import com.intellij.ide.confirm.ChangeListener;
import java.util.List;
import com.intellij.ide.confirm.Callback;

public class RequestContext {
  public RequestContext(long p0, Callback p1) {
    throw new UnsupportedOperationException();
  }

  public RequestContext(long p0, Callback p1, ContextHolder p2, List p3) {
    throw new UnsupportedOperationException();
  }

  public RequestContext(long p0, ChangeListener p1, ContextHolder p2, List p3) {
    throw new UnsupportedOperationException();
  }
}
