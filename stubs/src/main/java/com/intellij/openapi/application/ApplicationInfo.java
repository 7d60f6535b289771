// Stand-in for the platform's information about the running product.
package com.intellij.openapi.application;

import com.intellij.openapi.application.impl.ApplicationInfoImpl;
import com.intellij.openapi.util.BuildNumber;

import java.util.Calendar;

public abstract class ApplicationInfo {
  public static ApplicationInfo getInstance() {
    return ApplicationInfoImpl.getShadowInstance();
  }

  public abstract BuildNumber getBuild();

  public abstract Calendar getBuildTime();

  public abstract String getFullApplicationName();

  public abstract String getVersionName();
}
