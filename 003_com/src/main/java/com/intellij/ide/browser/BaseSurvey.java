// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.intellij.ide.browser;

import com.intellij.ide.consentui.ClientModel;
import com.intellij.ide.confirm.ActionOptions;
import com.intellij.ide.confirm.ActionContext;
import com.intellij.ide.assets.SessionContext;
import com.intellij.ide.assets.ClientId2;

public class BaseSurvey {
  public BaseSurvey(SessionContext p0, long p1, ClientId2 p2, ActionContext p3, ClientModel p4, ActionOptions p5) {
    throw new UnsupportedOperationException();
  }
}
