// Stand-in for the platform's gutter icon of a highlighter.
package com.intellij.openapi.editor.markup;

public abstract class GutterIconRenderer {
}
