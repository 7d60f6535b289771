// Stand-in for the platform's stack frame of a debug session.
package com.intellij.xdebugger.frame;

public abstract class XStackFrame {
}
