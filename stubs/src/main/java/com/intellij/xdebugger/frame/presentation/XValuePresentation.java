// Stand-in for the platform's presentation of a debugger value: it renders its parts into a renderer.
package com.intellij.xdebugger.frame.presentation;

public abstract class XValuePresentation {
  public abstract void renderValue(XValueTextRenderer renderer);

  public String getType() {
    return null;
  }

  public interface XValueTextRenderer {
    void renderValue(String value);

    void renderStringValue(String value, String additionalSpecialCharsToHighlight, int maxLength);

    void renderNumericValue(String value);

    void renderKeywordValue(String value);

    void renderComment(String comment);

    void renderSpecialSymbol(String symbol);

    void renderError(String error);
  }
}
