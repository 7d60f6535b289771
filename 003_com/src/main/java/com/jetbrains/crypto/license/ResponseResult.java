// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.jetbrains.crypto.license;

public class ResponseResult<T> {
  public ResponseResult(T p0, boolean p1) {
    throw new UnsupportedOperationException();
  }
}
