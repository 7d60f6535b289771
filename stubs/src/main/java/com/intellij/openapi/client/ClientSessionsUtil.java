// Stand-in for the platform's client sessions: the host has one local session per application.
package com.intellij.openapi.client;

import com.intellij.openapi.application.Application;
import com.intellij.openapi.util.Key;

public final class ClientSessionsUtil {
  private static final Key<ClientAppSession> LOCAL_SESSION = Key.create("local client session");

  private ClientSessionsUtil() {
  }

  public static synchronized ClientAppSession getCurrentSession(Application application) {
    ClientAppSession session = application.getUserData(LOCAL_SESSION);
    if (session == null) application.putUserData(LOCAL_SESSION, session = new ClientAppSession() {});
    return session;
  }
}
