// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.intellij.ide.consentui;

public class RetryHandler {
    public RetryHandler(ConsentPanel p0) {
        throw new UnsupportedOperationException();
    }
}
