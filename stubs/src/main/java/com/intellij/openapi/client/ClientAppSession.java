// Stand-in for the platform's application-level session of a client.
package com.intellij.openapi.client;

public interface ClientAppSession {
  boolean isDisposed();
}
