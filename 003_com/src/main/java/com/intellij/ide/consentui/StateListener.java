// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.intellij.ide.consentui;

public interface StateListener {
    void stateChanged(Object state);
}
