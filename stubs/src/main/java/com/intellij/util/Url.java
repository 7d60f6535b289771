// Stand-in for the platform's URL.
package com.intellij.util;

import java.util.Map;

public interface Url {
  Url addParameters(Map<String, String> parameters);

  String toExternalForm();
}
