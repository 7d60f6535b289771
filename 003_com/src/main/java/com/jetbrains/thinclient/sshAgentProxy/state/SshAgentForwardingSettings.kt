package com.jetbrains.thinclient.sshAgentProxy.state

import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.components.Service
import com.jetbrains.thinclient.sshAgentProxy.ConnectionParams
import com.jetbrains.thinclient.sshAgentProxy.ProvideAccessType
import com.jetbrains.thinclient.sshAgentProxy.SshAgentForwardingSettingsListener

/** The state of the consent dialog: the agent chosen, and how long the answer holds. */
class AuthDialogState {
  val connectionParams = ConnectionParams()
  var provideAccessType = ProvideAccessType.AllowForThisRequest
}

/**
 * Whether the client forwards the host's ssh-agent requests, the dialog's last state, and the answer
 * that holds for the session.
 */
@Service
class SshAgentForwardingSettings {
  /** Turning it on or off tells the listeners of [SshAgentForwardingSettingsListener.TOPIC]. */
  var forwardingEnabled = false
    set(value) {
      field = value
      ApplicationManager.getApplication().messageBus.syncPublisher(SshAgentForwardingSettingsListener.TOPIC).invoke(value)
    }
  var lastDialogAuthState: AuthDialogState? = null
  var currentSessionParams: ConnectionParams? = null

  companion object {
    fun getInstance(): SshAgentForwardingSettings =
      ApplicationManager.getApplication().getService(SshAgentForwardingSettings::class.java)
  }
}
