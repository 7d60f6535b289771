// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.intellij.ide.browser;

import com.intellij.ide.license.ProviderBase;
import com.intellij.ide.license.LicensedAsset;
import com.intellij.jba.handle.ActionHandle;
import com.intellij.ide.assets.license.HandleProvider;

public class ActionPair {
  public ActionPair(HandleProvider p0, ActionHandle p1) {
    throw new UnsupportedOperationException();
  }

  public ActionPair(ProviderBase p0, LicensedAsset p1) {
    throw new UnsupportedOperationException();
  }
}
