// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.intellij.ide.confirm;

public class O {
    public String w() {
        throw new UnsupportedOperationException();
    }

    public String x() {
        throw new UnsupportedOperationException();
    }
}
