// Stand-in for the platform's evaluator of expressions in a debug session.
package com.intellij.xdebugger.evaluation;

public abstract class XDebuggerEvaluator {
}
