// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.intellij.ide.confirm;

import com.intellij.ide.assets.ErrorReporter;
import com.intellij.ide.x.session.ProcessorConfig;

public class ErrorDialogs implements ErrorReporter {
    public ErrorDialogs(ProcessorConfig p0, long p1) {
        throw new UnsupportedOperationException();
    }
}
