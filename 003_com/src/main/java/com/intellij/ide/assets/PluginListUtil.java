// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.intellij.ide.assets;

public class PluginListUtil {
  public static class DisplayKey {
  }

  public static class EmptyMarker {
  }

  public static class KeyedValue {
    public KeyedValue(String p0, long p1) {
      throw new UnsupportedOperationException();
    }
  }

  public static class LicenseSource {
  }

  public static class ReportData {
  }

  public static class TypeResolver {
  }

  public static class ValueKey {
  }
}
