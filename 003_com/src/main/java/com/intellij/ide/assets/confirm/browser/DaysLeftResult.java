// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.intellij.ide.assets.confirm.browser;

public class DaysLeftResult extends CheckResult {
    public DaysLeftResult(int p0) {
        throw new UnsupportedOperationException();
    }
}
