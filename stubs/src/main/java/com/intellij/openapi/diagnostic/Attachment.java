// Stand-in for the platform's file attached to an error report.
package com.intellij.openapi.diagnostic;

public class Attachment {
  private final String path;
  private final byte[] bytes;
  private final String displayText;

  public Attachment(String path, byte[] bytes, String displayText) {
    this.path = path;
    this.bytes = bytes;
    this.displayText = displayText;
  }

  public String getPath() {
    return path;
  }

  public byte[] getBytes() {
    return bytes;
  }

  public String getDisplayText() {
    return displayText;
  }
}
