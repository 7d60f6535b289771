// Stand-in for the platform's painter of error marks: it keeps a mark per row.
package com.intellij.ui.stripe;

import java.util.HashMap;
import java.util.Map;

public class ErrorStripePainter {
  private final Map<Integer, ErrorStripe> stripes = new HashMap<>();

  public ErrorStripePainter(boolean single) {
  }

  public void setErrorStripe(int index, ErrorStripe stripe) {
    if (stripe == null) stripes.remove(index); else stripes.put(index, stripe);
  }

  public ErrorStripe getErrorStripe(int index) {
    return stripes.get(index);
  }
}
