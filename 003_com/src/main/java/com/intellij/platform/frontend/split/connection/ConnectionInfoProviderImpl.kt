/*
 * Supplies connection details by querying the current ReconnectSession on each read, except the
 * backend name, which comes from FingerprintSource instead; nothing is cached between reads.
 */
package com.intellij.platform.frontend.split.connection

import com.jetbrains.thinclient.reconnect.FingerprintSource
import com.jetbrains.thinclient.reconnect.ReconnectSession

class ConnectionInfoProviderImpl : ConnectionInfoProvider {

  override val sessionId: String
    get() = ReconnectSession.current().sessionId()

  override val backendBuildNumber: String?
    get() = ReconnectSession.current().backendBuildNumber()

  override val backendName: String
    get() = FingerprintSource.backendName()

  override val isControllerMode: Boolean
    get() = ReconnectSession.current().isControllerMode()
}
