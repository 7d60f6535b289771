// Stand-in for the platform's per-client session of the application.
package com.intellij.openapi.client;

public interface ClientAppSession {
}
