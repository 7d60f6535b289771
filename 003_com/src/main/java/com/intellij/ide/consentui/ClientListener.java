// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.intellij.ide.consentui;

public class ClientListener {
    public ClientListener(ConsentPanel p0) {
        throw new UnsupportedOperationException();
    }
}
