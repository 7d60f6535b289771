// Stand-in for the platform's kind of highlight: its severity and colours.
package com.intellij.codeInsight.daemon.impl;

import com.intellij.lang.annotation.HighlightSeverity;
import com.intellij.openapi.editor.colors.TextAttributesKey;

public interface HighlightInfoType {
  /** The element is unused by the stand-in; callers pass null. */
  HighlightSeverity getSeverity(Object psiElement);

  TextAttributesKey getAttributesKey();

  class HighlightInfoTypeImpl implements HighlightInfoType {
    private final HighlightSeverity severity;
    private final TextAttributesKey attributesKey;

    public HighlightInfoTypeImpl(HighlightSeverity severity, TextAttributesKey attributesKey) {
      this.severity = severity;
      this.attributesKey = attributesKey;
    }

    @Override
    public HighlightSeverity getSeverity(Object psiElement) {
      return severity;
    }

    @Override
    public TextAttributesKey getAttributesKey() {
      return attributesKey;
    }
  }
}
