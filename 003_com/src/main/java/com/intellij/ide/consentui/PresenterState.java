// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.intellij.ide.consentui;

public enum PresenterState {
    ;

    public static boolean primaryFlag() {
        throw new UnsupportedOperationException();
    }

    public static boolean secondaryFlag() {
        throw new UnsupportedOperationException();
    }

    public static void updateFlag(boolean value) {
        throw new UnsupportedOperationException();
    }
}
