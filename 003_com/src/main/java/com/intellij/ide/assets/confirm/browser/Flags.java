// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.intellij.ide.assets.confirm.browser;

public class Flags {
    public static String[] current() {
        throw new UnsupportedOperationException();
    }
}
