// Stand-in for the platform's provider of expression editors for a debugger.
package com.intellij.xdebugger.evaluation;

public abstract class XDebuggerEditorsProvider {
}
