// Stand-in for the platform's switch of the new UI, a registry key (on unless set off).
package com.intellij.ui;

import com.intellij.openapi.util.registry.Registry;

public final class NewUI {
  private NewUI() {
  }

  public static boolean isEnabled() {
    return Registry.is("ide.experimental.ui", true);
  }
}
