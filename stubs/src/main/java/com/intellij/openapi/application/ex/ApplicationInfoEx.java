// Stand-in for the platform's information about the running product.
package com.intellij.openapi.application.ex;

public abstract class ApplicationInfoEx {
  public abstract String getFullVersion();

  public abstract String getBuildNumber();
}
