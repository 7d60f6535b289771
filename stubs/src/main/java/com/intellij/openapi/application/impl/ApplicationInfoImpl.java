// Stand-in for the platform's product information, read from the product descriptor.
package com.intellij.openapi.application.impl;

import com.intellij.openapi.application.ex.ApplicationInfoEx;
import com.intellij.openapi.util.BuildNumber;

import java.util.Calendar;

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

  @Override
  public BuildNumber getBuild() {
    return new BuildNumber("IC", "1.0");
  }

  @Override
  public Calendar getBuildTime() {
    return Calendar.getInstance();
  }

  @Override
  public String getFullApplicationName() {
    return "IDE 1.0";
  }

  @Override
  public String getVersionName() {
    return "IDE";
  }

  /** The host offers no subscription form. */
  @Override
  public String getSubscriptionFormId() {
    return null;
  }

  @Override
  public boolean areSubscriptionTipsAvailable() {
    return false;
  }

  @Override
  public Calendar getMajorReleaseBuildDate() {
    return getBuildTime();
  }
}
