// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.intellij.ide.confirm;

public enum xj implements com.intellij.ide.x.u.xj {
    ;
}
