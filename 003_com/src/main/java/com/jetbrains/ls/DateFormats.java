// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.jetbrains.ls;

import java.text.DateFormat;

public class DateFormats {
  public static DateFormat getDateFormat() {
    throw new UnsupportedOperationException();
  }
}
