// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.intellij.ide.assets;

import com.intellij.ide.x.u.O;
import java.util.List;
import com.intellij.x.p.k;
import com.intellij.ide.assets.G.GE;

public interface E {
  default void x(X product, long key) {
    throw new UnsupportedOperationException();
  }

  default void x(long key, X product, GE error) {
    throw new UnsupportedOperationException();
  }

  default List x(X product, long key, k item) {
    throw new UnsupportedOperationException();
  }

  default com.intellij.ide.assets.O x(X product, long key, char keyPart, boolean forProduct, boolean alternate) {
    throw new UnsupportedOperationException();
  }

  default boolean x(X product, boolean forProduct, long key, boolean alternate) {
    throw new UnsupportedOperationException();
  }

  default void x(X product, boolean forProduct, boolean alternate, long key) {
    throw new UnsupportedOperationException();
  }

  default String p(X product, long key, boolean forProduct, char keyPart) {
    throw new UnsupportedOperationException();
  }

  default String x(long key, X product, boolean forProduct) {
    throw new UnsupportedOperationException();
  }

  default String w(X product, boolean forProduct, long key, char keyPart) {
    throw new UnsupportedOperationException();
  }

  default String G(X product, boolean forProduct, long key) {
    throw new UnsupportedOperationException();
  }

  default String k(long key, X product, boolean forProduct) {
    throw new UnsupportedOperationException();
  }

  default O x(long key) {
    throw new UnsupportedOperationException();
  }

  default String k(X product, long key) {
    throw new UnsupportedOperationException();
  }

  default String w(long key, X product) {
    throw new UnsupportedOperationException();
  }

  default String x_3(X product, long key) {
    throw new UnsupportedOperationException();
  }

  default String x(X product, String text, long key) {
    throw new UnsupportedOperationException();
  }

  default String x(long key, String text, char keyPart) {
    throw new UnsupportedOperationException();
  }
}
