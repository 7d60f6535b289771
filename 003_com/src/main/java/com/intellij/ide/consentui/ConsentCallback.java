// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.intellij.ide.consentui;

import java.util.concurrent.CompletableFuture;

public class ConsentCallback {
    public ConsentCallback(long p0, CompletableFuture p1) {
        throw new UnsupportedOperationException();
    }
}
