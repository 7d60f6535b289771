// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.intellij.ide.license;

import com.intellij.ide.assets.Candidate;
import com.intellij.ide.assets.ComponentProvider;
import java.util.function.Consumer;

public class LicenseContext implements Candidate {
  protected String sendCommand(long key, char part) {
    throw new UnsupportedOperationException();
  }

  protected TicketResult obtainConnection(long key, LicenseRecord record) {
    throw new UnsupportedOperationException();
  }

  protected boolean releaseTicket(long key, String serverUrl, String ticketId) {
    throw new UnsupportedOperationException();
  }

  protected LicenseRecord obtainTicket(long key, String serverUrl, Consumer consumer) throws OfflineLicenseState, ErrorLicenseState, TicketFailedException, ExpiredLicenseState {
    throw new UnsupportedOperationException();
  }

  public LicenseContext(long p0, ComponentProvider p1, Object p2, AuthUtils p3) {
    throw new UnsupportedOperationException();
  }
}
