// Stand-in for the platform's product information, read from the product descriptor.
package com.intellij.openapi.application.impl;

import com.intellij.openapi.application.ex.ApplicationInfoEx;

public final class ApplicationInfoImpl extends ApplicationInfoEx {
  private static final ApplicationInfoImpl INSTANCE = new ApplicationInfoImpl();

  public static ApplicationInfoEx getShadowInstance() {
    return INSTANCE;
  }

  @Override
  public String getFullVersion() {
    return "1.0";
  }

  @Override
  public String getBuildNumber() {
    return "1.0";
  }
}
