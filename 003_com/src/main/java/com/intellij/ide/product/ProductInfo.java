// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.intellij.ide.product;

public class ProductInfo {
  public static ProductInfo getInstance() {
    throw new UnsupportedOperationException();
  }

  public Object getValue() {
    throw new UnsupportedOperationException();
  }
}
