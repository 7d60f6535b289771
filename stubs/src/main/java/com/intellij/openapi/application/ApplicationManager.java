// Stand-in for the platform's holder of the running application.
package com.intellij.openapi.application;

public final class ApplicationManager {
  private static Application application;

  private ApplicationManager() {
  }

  public static Application getApplication() {
    return application;
  }

  /** Called by the host when it creates or disposes the application. */
  public static void setApplication(Application app) {
    application = app;
  }
}
