// Stand-in for the platform's highlight of a range: severity, colours, description and tooltip.
package com.intellij.codeInsight.daemon.impl;

import com.intellij.lang.annotation.HighlightSeverity;
import com.intellij.lang.annotation.ProblemGroup;
import com.intellij.openapi.editor.colors.TextAttributesKey;
import com.intellij.openapi.editor.markup.GutterIconRenderer;
import com.intellij.openapi.editor.markup.TextAttributes;

import java.util.List;
import java.util.Objects;

public class HighlightInfo {
  public final TextAttributes forcedTextAttributes;
  public final TextAttributesKey forcedTextAttributesKey;
  public final HighlightInfoType type;
  public final int startOffset;
  public final int endOffset;
  public final HighlightSeverity severity;
  private final String description;
  private final String toolTip;
  private final boolean afterEndOfLine;
  private final ProblemGroup problemGroup;
  private final GutterIconRenderer gutterIconRenderer;

  /** Reads none of its overridable members, so subclasses may still be initialising. */
  protected HighlightInfo(TextAttributes forcedTextAttributes, TextAttributesKey forcedTextAttributesKey, HighlightInfoType type,
                          int startOffset, int endOffset, String escapedDescription, String escapedToolTip, HighlightSeverity severity,
                          boolean afterEndOfLine, boolean isFileLevelAnnotation, int navigationShift, ProblemGroup problemGroup,
                          Object toolId, GutterIconRenderer gutterIconRenderer, int group, List<Object> unresolvedReferenceQuickFixes) {
    this.forcedTextAttributes = forcedTextAttributes;
    this.forcedTextAttributesKey = forcedTextAttributesKey;
    this.type = type;
    this.startOffset = startOffset;
    this.endOffset = endOffset;
    this.description = escapedDescription;
    this.toolTip = escapedToolTip;
    this.severity = severity;
    this.afterEndOfLine = afterEndOfLine;
    this.problemGroup = problemGroup;
    this.gutterIconRenderer = gutterIconRenderer;
  }

  public String getDescription() {
    return description;
  }

  public String getToolTip() {
    return toolTip;
  }

  /** The stand-in keeps no range marker, so the offsets stay as created. */
  public int getActualStartOffset() {
    return startOffset;
  }

  public int getActualEndOffset() {
    return endOffset;
  }

  public GutterIconRenderer getGutterIconRenderer() {
    return gutterIconRenderer;
  }

  public ProblemGroup getProblemGroup() {
    return problemGroup;
  }

  public boolean isAfterEndOfLine() {
    return afterEndOfLine;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof HighlightInfo info && info.startOffset == startOffset && info.endOffset == endOffset &&
           Objects.equals(info.severity, severity) && Objects.equals(info.type, type) && Objects.equals(info.description, description);
  }

  @Override
  public int hashCode() {
    return startOffset;
  }
}
