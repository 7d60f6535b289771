// Stand-in for the platform's options of a local pseudo-terminal.
package com.intellij.execution.process;

public final class LocalPtyOptions {
}
