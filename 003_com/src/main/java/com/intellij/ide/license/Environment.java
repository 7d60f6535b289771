// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.intellij.ide.license;

import kotlinx.coroutines.Deferred;
import com.intellij.ide.assets.ActionDescriptor;
import com.intellij.ide.assets.ComponentProvider;
import com.intellij.ide.assets.PluginItemInfo;
import com.intellij.ide.assets.ErrorReporter;

public class Environment {
  protected boolean isReady(long key) {
    throw new UnsupportedOperationException();
  }

  public ErrorReporter getConnection(long key) {
    throw new UnsupportedOperationException();
  }

  public PluginItemInfo getHandler(long key) {
    throw new UnsupportedOperationException();
  }

  public String describe(long key) {
    throw new UnsupportedOperationException();
  }

  public ComponentProvider getDispatcher(long key, char keyLow) {
    throw new UnsupportedOperationException();
  }

  protected boolean isTerminated(long key) {
    throw new UnsupportedOperationException();
  }

  public void attachTo(ActionDescriptor actionDescriptor, long key) {
    throw new UnsupportedOperationException();
  }

  protected void onStop(long key) {
    throw new UnsupportedOperationException();
  }

  protected void onInitialize(long key, char keyLow) {
    throw new UnsupportedOperationException();
  }

  public Deferred launchAsync(long key, char keyLow) {
    throw new UnsupportedOperationException();
  }

  protected void reset(long key) {
    throw new UnsupportedOperationException();
  }

  public static String token() {
    throw new UnsupportedOperationException();
  }

  public static String getFlag() {
    throw new UnsupportedOperationException();
  }

  public static String getMarker() {
    throw new UnsupportedOperationException();
  }

  public static String currentTag() {
    throw new UnsupportedOperationException();
  }

  public Environment(long p0, NullableSupplier p1) {
    throw new UnsupportedOperationException();
  }
}
