// Stand-in for the platform's array constants.
package com.intellij.util;

public final class ArrayUtilRt {
  public static final int[] EMPTY_INT_ARRAY = new int[0];

  private ArrayUtilRt() {
  }
}
