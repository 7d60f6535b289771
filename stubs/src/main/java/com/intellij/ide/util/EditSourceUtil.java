// Stand-in for the platform's navigation to the source of an item.
package com.intellij.ide.util;

import com.intellij.navigation.NavigationItem;

public final class EditSourceUtil {
  private EditSourceUtil() {
  }

  public static void navigate(NavigationItem item, boolean requestFocus, boolean useCurrentWindow) {
    item.navigate(requestFocus);
  }
}
