// Stand-in for the platform's range of text offsets, end exclusive.
package com.intellij.openapi.util;

public class TextRange {
  private final int start;
  private final int end;

  public TextRange(int startOffset, int endOffset) {
    start = startOffset;
    end = endOffset;
  }

  public int getStartOffset() {
    return start;
  }

  public int getEndOffset() {
    return end;
  }

  public int getLength() {
    return end - start;
  }

  public String substring(String text) {
    return text.substring(start, end);
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof TextRange r && r.start == start && r.end == end;
  }

  @Override
  public int hashCode() {
    return start * 31 + end;
  }

  @Override
  public String toString() {
    return "(" + start + "," + end + ")";
  }
}
