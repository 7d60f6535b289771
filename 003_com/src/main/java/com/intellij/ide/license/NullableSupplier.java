// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.intellij.ide.license;

import java.util.function.Supplier;

public class NullableSupplier {
  public NullableSupplier(Supplier<?> p0) {
    throw new UnsupportedOperationException();
  }
}
