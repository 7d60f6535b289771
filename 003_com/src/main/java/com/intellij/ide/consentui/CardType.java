// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.intellij.ide.consentui;

public class CardType {
    public static boolean isEnabled() {
        throw new UnsupportedOperationException();
    }

    public static boolean isSuppressed() {
        throw new UnsupportedOperationException();
    }
}
