// Stand-in for the platform's pointer: restores a value that may have become invalid.
package com.intellij.model;

public interface Pointer<T> {
  T dereference();
}
