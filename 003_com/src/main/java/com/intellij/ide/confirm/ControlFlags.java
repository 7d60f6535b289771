// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.intellij.ide.confirm;

public class ControlFlags {
    public static int[] current() {
        throw new UnsupportedOperationException();
    }
}
