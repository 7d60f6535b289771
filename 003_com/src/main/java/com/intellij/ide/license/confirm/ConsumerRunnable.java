// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.intellij.ide.license.confirm;

import java.util.function.Consumer;

public class ConsumerRunnable {
    public ConsumerRunnable(Consumer p0, Runnable p1) {
        throw new UnsupportedOperationException();
    }
}
