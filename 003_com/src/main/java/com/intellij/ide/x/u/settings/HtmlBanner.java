// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.intellij.ide.x.u.settings;

import com.intellij.ui.EditorNotificationPanel;
import com.intellij.ui.InlineBanner;

public class HtmlBanner extends InlineBanner {
  public HtmlBanner(NotificationPanel<?> p0, String p1, EditorNotificationPanel.Status p2) {
    super(p1, p2);
    throw new UnsupportedOperationException();
  }
}
