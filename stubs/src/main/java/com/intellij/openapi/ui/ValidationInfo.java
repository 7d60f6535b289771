// Stand-in for the platform's message of a failed input check.
package com.intellij.openapi.ui;

public final class ValidationInfo {
  public final String message;

  public ValidationInfo(String message) {
    this.message = message;
  }
}
