// Stand-in for the platform's builder of a debug or run console.
package com.intellij.execution.filters;

public abstract class TextConsoleBuilder {
}
