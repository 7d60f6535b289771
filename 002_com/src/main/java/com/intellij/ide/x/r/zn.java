/*
 * Declares an interface of methods over long values, int arrays and other zn instances.
 */
package com.intellij.ide.x.r;

public interface zn {

  void a(zn node);

  int[] b();

  long a(long value);

  void b(long location);

  boolean b(zn other);
}
