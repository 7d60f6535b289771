// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.intellij.ide.license;

public interface MapCallback<T> {
  T apply(Object map, Object flag) throws Throwable;
}
