// Stand-in for the platform's view of the licences in force; the licence server is a host program,
// so the stand-in holds none.
package com.intellij.ui;

public class LicensingFacade {
  private static final LicensingFacade INSTANCE = new LicensingFacade();

  public static LicensingFacade getInstance() {
    return INSTANCE;
  }
}
