// Stand-in for the platform's extension of a managed debug process in mixed mode.
package com.intellij.xdebugger.mixedMode;

public interface XMixedModeHighLevelDebugProcessExtension {
}
